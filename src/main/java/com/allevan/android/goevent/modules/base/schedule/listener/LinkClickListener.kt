package com.allevan.android.goevent.modules.base.schedule.listener

import android.content.Context
import com.allevan.android.goevent.goframework.model.Link

interface LinkClickListener {

    /** Opens the tapped link; a null link does nothing. */
    fun onLinkClick(context: Context, link: Link?) {
        link?.also { openLink(context, it) }
    }

    fun openLink(context: Context, link: Link)
}
