package com.briterio.base.util

import android.content.Context

object StyleUtil {
    /** The height of the system status bar, 0 where the system does not say it. */
    fun getStatusBarPadding(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id != 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
