package com.briterio.settings

import android.view.View

/** A section of the settings screen: its place ([order]), its header and its view. */
class SettingsItem(val order: Int, val title: String, val view: View)
