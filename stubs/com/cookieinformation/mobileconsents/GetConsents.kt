// Stand-in for Cookie Information's Mobile Consents SDK, which is not served here. Written from the calls
// this app makes: a fixed consent solution of four categories, a small consent screen (ConsentActivity) and
// the choices stored in the app's preferences.
package com.cookieinformation.mobileconsents

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContract

import com.cookieinformation.mobileconsents.storage.ConsentStorage
import com.cookieinformation.mobileconsents.storage.ConsentWithType

import java.util.UUID

/** Opens [ConsentActivity]; its result is the stored choices, or nothing when the screen was left without one. */
class GetConsents(private val context: Context) : ActivityResultContract<Bundle, Map<UUID, ConsentWithType>>() {

    override fun createIntent(context: Context, input: Bundle): Intent =
        Intent(context, ConsentActivity::class.java).putExtras(input)

    override fun parseResult(resultCode: Int, intent: Intent?): Map<UUID, ConsentWithType> =
        if (resultCode == Activity.RESULT_OK) ConsentStorage(context).read() else emptyMap()
}
