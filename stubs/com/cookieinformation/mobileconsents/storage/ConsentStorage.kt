// Stand-in for Cookie Information's Mobile Consents SDK, which is not served here. Written from the calls
// this app makes: a fixed consent solution of four categories, a small consent screen (ConsentActivity) and
// the choices stored in the app's preferences.
package com.cookieinformation.mobileconsents.storage

import android.content.Context

import com.cookieinformation.mobileconsents.ConsentItem

import java.util.UUID

/** The choices made on the consent screen, one boolean a category id. */
internal class ConsentStorage(context: Context) {
    private val prefs = context.applicationContext
        .getSharedPreferences("com.cookieinformation.mobileconsents", Context.MODE_PRIVATE)

    fun read(): Map<UUID, ConsentWithType> = ConsentItem.categories
        .filter { prefs.contains(it.id.toString()) }
        .associate { it.id to ConsentWithType(it.type, prefs.getBoolean(it.id.toString(), false)) }

    fun write(choices: Map<UUID, Boolean>) {
        val editor = prefs.edit()
        choices.forEach { (id, consented) -> editor.putBoolean(id.toString(), consented) }
        editor.commit()
    }
}
