package com.allevan.android.goevent.goframework.model

import com.allevan.android.goevent.goframework.util.GOLinkRecognizer

/**
 * A link of a schedule object: its address, a title naming its kind, and the drawable name of
 * its icon.
 */
class Link(
        val url: String,
        val title: String?,
        val imageName: String?,
        val type: GOLinkRecognizer.LinkType
)
