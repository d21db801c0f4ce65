/*
 * Holds app-wide enums and constants: discover sort modes that turn into SQL ORDER BY clauses, a
 * notification channel enum that registers its Android channel when its id is first needed on API
 * 26+, and fixed values such as unit conversion factors. The sort mode stores a string key and
 * maps back from it with a fallback. The channel enum keeps its id private, so callers go through
 * getChannelId, which both registers the channel and returns the id.
 */
package com.allevan.android.goevent.derivation

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import androidx.annotation.RequiresApi
import com.allevan.android.goevent.goframework.util.Time

interface Constants {

    /**
     * modeName is the string key for each mode; fromString is the reverse lookup from that key.
     */
    enum class DiscoverSortMode(val modeName: String) {
        Random("random"),
        Alphabetical("alphabetical"),
        HeadlinersThenAlphabetical("headliners_then_alphabetical"),
        HeadlinersThenRandom("headliners_then_random");

        /**
         * Builds an ORDER BY clause. "SortOrder IS NULL ASC" gives 0 for rows with a SortOrder and
         * 1 for rows without, so those rows come first, ranked by SortOrder. The remaining rows
         * follow in localized title order or random order.
         */
        fun getRequestSortOrder() = when (this) {
            Random -> "RANDOM()"
            Alphabetical -> "TitleOrder COLLATE LOCALIZED ASC"
            HeadlinersThenAlphabetical -> "SortOrder IS NULL ASC, SortOrder ASC, " +
                    "TitleOrder COLLATE LOCALIZED ASC"
            HeadlinersThenRandom -> "SortOrder IS NULL ASC, SortOrder ASC, RANDOM()"
        }

        companion object {
            /**
             * Scans all modes with an exact, case-sensitive match. For example, "Random" does not
             * match "random" and returns defaultValue, as an empty or unknown name also does.
             */
            fun fromString(name: String, defaultValue: DiscoverSortMode): DiscoverSortMode {
                for (mode in values()) {
                    if (mode.modeName == name)
                        return mode
                }
                return defaultValue
            }
        }
    }

    /**
     * Favorite button display mode for items in the app.
     */
    enum class FavoriteMode {
        Disabled, ArtistEvent, Show
    }

    /**
     * Facebook checkins enable mode.
     */
    @Deprecated("")
    enum class FacebookCheckinsMode {
        Disabled, Local, Distant
    }

    /** The period of the goSchedule of the event.*/
    enum class GOSchedulePeriod(val value: Int) {
        /**
         * Before, During and After map to -1, 0 and 1. Unknown uses Int.MIN_VALUE, which lies
         * outside that range.
         */
        Before(-1), During(0), After(1), Unknown(Int.MIN_VALUE)
    }

    /**
     * importance goes straight to NotificationChannel. contentType and usage are read only when
     * soundEnabled is false, which is only the case for Audio.
     */
    enum class Channel(
        val importance: Int,
        private val contentType: Int,
        private val usage: Int,
        private val soundEnabled: Boolean = true
    ) {
        Default(NotificationManager.IMPORTANCE_DEFAULT, AudioAttributes.CONTENT_TYPE_UNKNOWN, AudioAttributes.USAGE_UNKNOWN),
        Audio(NotificationManager.IMPORTANCE_DEFAULT, AudioAttributes.CONTENT_TYPE_MUSIC, AudioAttributes.USAGE_MEDIA, false),
        Notification(NotificationManager.IMPORTANCE_HIGH, AudioAttributes.CONTENT_TYPE_UNKNOWN, AudioAttributes.USAGE_UNKNOWN),
        Reminder(NotificationManager.IMPORTANCE_HIGH, AudioAttributes.CONTENT_TYPE_UNKNOWN, AudioAttributes.USAGE_UNKNOWN),
        Beacon(NotificationManager.IMPORTANCE_DEFAULT, AudioAttributes.CONTENT_TYPE_UNKNOWN, AudioAttributes.USAGE_UNKNOWN),
        Photo(NotificationManager.IMPORTANCE_HIGH, AudioAttributes.CONTENT_TYPE_UNKNOWN, AudioAttributes.USAGE_UNKNOWN);

        /**
         * Prefixed with the Constants class name, e.g.
         * "com.allevan.android.goevent.derivation.Constants.Reminder".
         */
        private val channelId = "${Constants::class.java.name}.$name"

        /**
         * Below Android O there are no channels, so only the id is returned. On O and later, the
         * channel is registered on every call through the application context, and let then
         * discards the context and yields the id. Re-registering an existing id does not create a
         * second channel.
         */
        fun getChannelId(context: Context) =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) channelId
                else context.applicationContext
                        .apply(::registerChannel)
                        .let { channelId }

        @RequiresApi(Build.VERSION_CODES.O)
        private fun registerChannel(context: Context) {
            // The enum constant name also serves as the channel's user-visible name.
            val channel = NotificationChannel(channelId, name, importance)
            if (!soundEnabled) {
                // run returns the Builder because setUsage returns it, so attr is still a Builder
                // until build().
                val attr = AudioAttributes.Builder().run {
                    setContentType(contentType)
                    setUsage(usage)
                }
                // A null sound URI makes the channel silent; the attributes are still attached.
                channel.setSound(null, attr.build())
            }

            val service = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            service.createNotificationChannel(channel)
        }
    }

    companion object {

        const val DEFAULT_PREFS_NOTIFICATION = true  // set it to false if you don't want notifications by default
        const val ALERT_TIME_BEFORE_NO_REMINDER = -1L

        /** The duration of the splash screen display.*/
        val SPLASHSCREEN_DURATION = 2 * Time.GD_SECOND


        /**
         * Multiply kilometres by this value to get miles, e.g. 10 km × 0.62137 = 6.2137 mi.
         */
        const val KM_TO_MILES = 0.62137f
        /**
         * Multiply metres by this value to get yards, e.g. 100 m × 1.09361 = 109.361 yd.
         */
        const val M_TO_YARDS = 1.09361f
        const val DEFAULT_TAG_COLOR = 0


        /************************************
         * VENUES
         */

        const val VENUE_IMAGE_ENABLED = true


        const val GENERIC_SEPARATOR = ","

        const val FACEBOOK_PLACES_MODE = true
        
        const val PACKAGE_NAME = "com.allevan.android.roskilde"
    }
}
