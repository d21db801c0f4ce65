// Stand-in for the co.novemberfive Android libraries, which are not served here. Written from the calls
// this app makes.
package co.novemberfive.android.ui.util

import android.view.View

/** Runs [action] when the view is clicked. */
fun View.onClick(action: (View) -> Unit) {
    setOnClickListener(action)
}
