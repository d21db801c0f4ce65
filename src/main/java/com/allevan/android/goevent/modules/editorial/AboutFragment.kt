package com.allevan.android.goevent.modules.editorial

import com.allevan.android.goevent.goframework.manager.GOTextManager

/**
 * The About screen: the HTML content of the text whose id is text 982735, else of text 1656.
 */
class AboutFragment : HtmlFragment() {

    override fun getWebContent(): String {
        val texts = GOTextManager.from(context)
        val aboutId = texts.getString(982735)?.toIntOrNull() ?: 1656
        return texts.getString(aboutId, 4, context)
    }
}
