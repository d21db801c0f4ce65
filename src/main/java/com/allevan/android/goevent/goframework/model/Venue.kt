package com.allevan.android.goevent.goframework.model

/**
 * Where a show takes place. [latitude] and [longitude] are null when the venue has no
 * position.
 */
class Venue(
        val title: String?,
        val latitude: Double?,
        val longitude: Double?
) {
    val hasPosition: Boolean
        get() = latitude != null && longitude != null
}
