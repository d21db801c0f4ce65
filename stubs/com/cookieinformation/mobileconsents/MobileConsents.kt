// Stand-in for Cookie Information's Mobile Consents SDK, which is not served here. Written from the calls
// this app makes: a fixed consent solution of four categories, a small consent screen (ConsentActivity) and
// the choices stored in the app's preferences.
package com.cookieinformation.mobileconsents

import android.content.Context
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher

import com.cookieinformation.mobileconsents.storage.ConsentStorage

class MobileConsents(context: Context) {
    private val storage = ConsentStorage(context)

    /** The consent solution is built in, so there is nothing to fetch: it completes at once. */
    fun initSDKWithCompletion(completion: (Boolean, Throwable?) -> Unit) {
        completion(true, null)
    }

    /** True while any category has no stored choice. */
    fun shouldDisplayConsents(): Boolean {
        val stored = storage.read()
        return ConsentItem.categories.any { it.id !in stored }
    }

    /** Opens the consent screen through a launcher registered with [GetConsents]. */
    fun displayConsents(launcher: ActivityResultLauncher<Bundle>) {
        launcher.launch(Bundle())
    }
}
