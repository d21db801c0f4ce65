/*
 * Renders the HTML from getWebContent once, in onCreateView, into a TextView with tappable links,
 * coloured by the color manager's "text" and "text_link" entries. That text sits in a ScrollView
 * inside a StatefulView set straight to its content state. A full-size FrameLayout holds all of it
 * and is returned as the fragment's view. Subclasses supply the HTML by overriding getWebContent,
 * and the base returns an empty string.
 */
package com.allevan.android.goevent.modules.editorial

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.allevan.android.goevent.R
import com.allevan.android.goevent.gcframework.widget.StatefulView
import com.allevan.android.goevent.goframework.GOFragment
import com.allevan.android.goevent.goframework.manager.GOColorManager

/**
 * A screen showing HTML text ([getWebContent]) inside a StatefulView, itself inside a FrameLayout
 * to which subclasses may add their own views.
 */
open class HtmlFragment : GOFragment() {

    /**
     * Replaced each time the view is created and null before the first creation; only this class
     * can set it.
     */
    var statefulView: StatefulView? = null
        private set

    /** The HTML this screen shows. */
    protected open fun getWebContent(): String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = requireContext()
        val colors = GOColorManager.from(context)
        val padding = resources.getDimensionPixelSize(R.dimen.go_spacing)

        val content = TextView(context)
        content.id = R.id.html_content
        content.setPadding(padding, padding, padding, padding)
        content.setTextColor(colors.getColor("text"))
        content.setLinkTextColor(colors.getColor("text_link"))
        // The content is read only here, so new HTML appears only when a new view is created.
        content.text = HtmlCompat.fromHtml(getWebContent(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Without this movement method the links would be drawn but would not respond to taps.
        content.movementMethod = LinkMovementMethod.getInstance()

        val scroll = ScrollView(context)
        scroll.addView(content)

        val stateful = StatefulView(context)
        stateful.addView(scroll)
        // Goes straight to the content state because the text is already in place and nothing
        // loads later.
        stateful.setState(StatefulView.STATE_CONTENT)
        statefulView = stateful

        val root = FrameLayout(context)
        root.addView(stateful, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return root
    }
}
