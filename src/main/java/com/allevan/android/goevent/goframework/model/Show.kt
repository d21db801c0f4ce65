package com.allevan.android.goevent.goframework.model

import android.content.Context
import android.database.Cursor
import com.allevan.android.goevent.gcframework.sqlite.GCCursor
import com.allevan.android.goevent.goframework.manager.GOFavoriteManager
import com.allevan.android.goevent.goframework.manager.GOTagManager
import com.allevan.android.goevent.goframework.util.GOUtils
import java.util.Calendar
import java.util.Date

/**
 * A show read from the current row of a show query (columns Title, ShowPrice, ShowDateStart,
 * ShowTimeStart, ShowDateEnd, ShowTimeEnd, VenueTitle, Latitude, Longitude, Tags); [id] is the
 * show's _id.
 */
class Show(cursor: Cursor, val id: Int, context: Context) {

    private val appContext: Context = context.applicationContext

    /** The event's title for an event row; null for an artist's show. */
    val title: String? = GCCursor.getString(cursor, "Title")
    val price: String? = GCCursor.getString(cursor, "ShowPrice")
    /** Start day and time; null when the row has no start date. */
    val dateStart: Date? = dateTime(GCCursor.getDate(cursor, "ShowDateStart"), GCCursor.getString(cursor, "ShowTimeStart"))
    /** End day and time; null when the row has no end date. */
    val dateEnd: Date? = dateTime(GCCursor.getDate(cursor, "ShowDateEnd"), GCCursor.getString(cursor, "ShowTimeEnd"))

    val venue: Venue? = GCCursor.getString(cursor, "VenueTitle").let { venueTitle ->
        if (venueTitle == null) null
        else Venue(venueTitle, GCCursor.getDouble(cursor, "Latitude"), GCCursor.getDouble(cursor, "Longitude"))
    }

    val tags: List<GOTagManager.Tag> = GOTagManager.from(context).getTags(GCCursor.getString(cursor, "Tags"))

    /** Read from the stored favourites each time, so it follows toggles. */
    val isFavorite: Boolean
        get() = GOFavoriteManager.from(appContext).isFavorite(GOUtils.BaseType.SHOW, id)

    private companion object {
        /** A day plus an "HH:mm" time; a missing or malformed time keeps the day's midnight. */
        fun dateTime(day: Date?, time: String?): Date? {
            day ?: return null
            val parts = time?.trim()?.split(":")?.mapNotNull { it.toIntOrNull() }
            return Calendar.getInstance().run {
                this.time = day
                if (parts != null && parts.size >= 2) {
                    set(Calendar.HOUR_OF_DAY, parts[0])
                    set(Calendar.MINUTE, parts[1])
                }
                this.time
            }
        }
    }
}
