// Stand-in for the co.novemberfive Android libraries, which are not served here. Written from the calls
// this app makes.
package co.novemberfive.android.application.util

import android.content.Context

/** The id of the app's drawable resource of that name, or null when there is none. */
fun Context.getDrawableResourceId(name: String): Int? =
    resources.getIdentifier(name, "drawable", packageName).takeIf { it != 0 }
