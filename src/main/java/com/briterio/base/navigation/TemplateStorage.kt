package com.briterio.base.navigation

import android.content.Context

/** Values (user name, token, ...) that link templates fill in, kept in preferences by name. */
class TemplateStorage private constructor(private val context: Context) {

    /** A null value removes the variable. */
    fun addTemplateVariable(name: String, value: String?) {
        val editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
        if (value != null) editor.putString(name, value) else editor.remove(name)
        editor.apply()
    }

    companion object {
        const val PREFS = "com.briterio.templates"

        /** Preferences are shared, so every instance sees the same values. */
        fun sharedInstance(context: Context): TemplateStorage = TemplateStorage(context.applicationContext)
    }
}
