package com.briterio.base

import android.content.Context

import com.briterio.settings.SettingsItem

/** A feature module of the app, created by CoreApp at start. */
interface IModule {
    fun onCreate(context: Context) {}

    fun getSettingItems(context: Context): List<SettingsItem> = emptyList()

    /** A value the module offers under [key], or null when it has none. */
    fun <T> getData(context: Context, key: String): T? = null
}
