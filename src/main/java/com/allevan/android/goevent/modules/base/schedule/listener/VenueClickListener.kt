package com.allevan.android.goevent.modules.base.schedule.listener

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.allevan.android.goevent.goframework.model.Venue
import java.util.Locale

interface VenueClickListener {

    /**
     * Asks for a map showing the venue's position (a geo: intent), or passes null when the venue
     * is missing or has no position.
     */
    fun onVenueLocate(context: Context, venue: Venue?) {
        val intent = venue?.takeIf { it.hasPosition }?.let {
            val position = String.format(Locale.US, "%f,%f", it.latitude, it.longitude)
            Intent(Intent.ACTION_VIEW, Uri.parse("geo:$position?q=$position(${Uri.encode(it.title.orEmpty())})"))
        }
        startMapFragment(intent)
    }

    fun startMapFragment(intent: Intent?)
}
