package com.allevan.android.goevent.goframework.web

import com.allevan.android.goevent.goframework.manager.GOTextManager
import com.allevan.android.goevent.modules.editorial.HtmlFragment

/**
 * Shows the HTML content (variant 4) of the text whose id is the argument [EXTRA_ID].
 */
class WebContentFragment : HtmlFragment() {

    override fun getWebContent(): String {
        val id = arguments?.getInt(EXTRA_ID, -1) ?: -1
        return GOTextManager.from(context).getString(id, 4, context)
    }

    companion object {
        const val EXTRA_ID = "com.allevan.android.goevent.extra.ID"
    }
}
