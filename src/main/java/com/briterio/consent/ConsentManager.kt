package com.briterio.consent

import android.content.Context

/** The user's consent for each third-party SDK of the app, by SDK id, kept in preferences. */
class ConsentManager private constructor(private val context: Context) {

    fun updateSDKConsent(sdkId: String, consent: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(sdkId, consent).apply()
    }

    companion object {
        const val PREFS = "com.briterio.consent"

        /** Preferences are shared, so every instance sees the same values. */
        fun getInstance(context: Context): ConsentManager = ConsentManager(context.applicationContext)
    }
}
