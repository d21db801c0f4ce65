package com.allevan.android.goevent.goframework.util

import android.view.View

import com.allevan.android.goevent.goframework.model.Venue

/** Shows the view only when there is a link to open. */
fun setVisibleForLink(view: View, url: String?) {
    view.visibility = convertBooleanToVisibility(!url.isNullOrBlank())
}

/** Shows the view only when there is a venue with a position to locate. */
fun setVisibleForVenue(view: View, venue: Venue?) {
    view.visibility = convertBooleanToVisibility(venue?.hasPosition == true)
}
