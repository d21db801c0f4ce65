/*
 * Decides whether to launch an installed social or music app or to open a web or store link
 * instead, and builds a store link for Deezer that carries a per-build identifier. isAppInstalled
 * is the shared check: getIntentForAppOrPlayStore maps a URL to a package through packageForUrl,
 * and the Deezer variant also reports which branch it took to the metrics manager. All functions
 * live in the companion object and keep no state between calls.
 */
package com.allevan.android.goevent.goframework.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.allevan.android.goevent.goframework.manager.GOMetricsManager
import com.allevan.android.goevent.goframework.manager.GOTextManager
import java.util.Collections

class GOApps
{
    companion object
    {
        const val APPLEMUSIC = "com.apple.android.music"
        const val SPOTIFY = "com.spotify.music"
        const val DEEZER = "deezer.android.app"
        const val TIDAL = "com.aspiro.tidal"
        const val TWITTER = "com.twitter.android"
        const val FACEBOOK = "com.facebook.katana"
        const val INSTAGRAM = "com.instagram.android"

        fun getDeezerPlayUtmUrl(context: Context?): String
        {
            val url = GOTextManager.from(context).getString(R.string.partner_deezer_play_store_redirect_url_utm)
            val festivalId = BuildConfig.APPLICATION_ID.replace("com.allevan.android.", "")
            // The pattern has no regex metacharacters, so this is a plain text swap. For example,
            // an application id of "com.allevan.android.abc" puts "abc" wherever
            // "festivalname" appears.
            return url.replace("festivalname".toRegex(), festivalId)
        }

        fun isAppInstalled(context: Context?, packageName: String): Boolean
        {
            try
            {
                // getApplicationInfo throws NameNotFoundException for an unknown package, which is
                // caught below and gives false; a null context makes the whole chain null, so that
                // case also gives false.
                return context?.packageManager?.getApplicationInfo(packageName, 0) != null
            }
            catch (e: PackageManager.NameNotFoundException)
            {
                return false
            }

        }

        fun getIntentForAppOrPlayStore(context: Context?, url: String): Intent?
        {
            val packageName = packageForUrl(url)
            if (isAppInstalled(context, packageName))
            {
                // getLaunchIntentForPackage returns null when the app has no launchable activity,
                // so callers must handle a null intent even on this branch.
                return context?.packageManager?.getLaunchIntentForPackage(packageName)
            }
            else
            {
                // An unmatched URL maps to an empty package name, which leads here and opens the
                // URL itself.
                return Intent(Intent.ACTION_VIEW, Uri.parse(url))
            }
        }

        fun getIntentForDeezerAppOrPlayStore(context: Context?, metricsSuffix: String): Intent?
        {
            val intent: Intent?
            val metricsLabel: String
            if (isAppInstalled(context, DEEZER))
            {
                intent = context?.packageManager?.getLaunchIntentForPackage(DEEZER)
                metricsLabel = "/redirect_app/"
            }
            else
            {
                val url = getDeezerPlayUtmUrl(context)
                intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                metricsLabel = "/redirect_store/"
            }

            // The event is sent on both branches, for example "/redirect_store/" plus a suffix of
            // "home" gives "/redirect_store/home".
            GOMetricsManager.from(context).sendEvent("partner", "deezer", metricsLabel + metricsSuffix, null)

            return intent
        }

        /**
         * Build an unmodifiable list of known Twitter client package names
         *
         * @return list of Twitter client package names
         */
        fun buildTwitterApps(): List<String>
        {
            val apps = ArrayList<String>()
            apps.add("com.levelup.touiteur")
            apps.add("com.levelup.touiteurpremium")
            apps.add("com.seesmic")
            apps.add("com.thedeck.android.app")
            apps.add("com.handmark.tweetcaster")
            apps.add("com.twidroid")
            apps.add(TWITTER)
            apps.add("com.jv.falcon.pro")
            apps.add("com.dotsandlines.carbon")
            apps.add("com.klinker.android.twitter")
            // A fresh list is built on each call, and callers cannot change it.
            return Collections.unmodifiableList(apps)
        }

        private fun packageForUrl(url: String): String
        {
            // The first match wins, so a URL containing both "facebook" and "twitter" maps to the
            // Facebook package.
            return when
            {
                url.contains("facebook") -> FACEBOOK
                url.contains("twitter") -> TWITTER
                url.contains("instagram") -> INSTAGRAM
                else -> ""
            }
        }
    }
}
