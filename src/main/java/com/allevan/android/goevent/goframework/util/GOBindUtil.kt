package com.allevan.android.goevent.goframework.util

import android.view.View

fun convertBooleanToVisibility(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE

/** Shows the view only when the list has items. */
fun setVisibleForList(view: View, items: List<*>?) {
    view.visibility = convertBooleanToVisibility(!items.isNullOrEmpty())
}
