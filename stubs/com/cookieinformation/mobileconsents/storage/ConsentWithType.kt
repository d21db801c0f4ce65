// Stand-in for Cookie Information's Mobile Consents SDK, which is not served here. Written from the calls
// this app makes: a fixed consent solution of four categories, a small consent screen (ConsentActivity) and
// the choices stored in the app's preferences.
package com.cookieinformation.mobileconsents.storage

import com.cookieinformation.mobileconsents.ConsentItem

/** The choice stored for one consent category. */
data class ConsentWithType(val type: ConsentItem.Type, val consented: Boolean)
