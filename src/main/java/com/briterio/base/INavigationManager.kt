package com.briterio.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

/** Opens the app's deep links (`<scheme>://<path>`) that belong to one module. */
interface INavigationManager {
    /** True when the link was this module's to handle. */
    fun handle(context: Context, uri: Uri, options: Bundle?, vararg transitionViews: View): Boolean

    fun getIntent(context: Context, uri: Uri, options: Bundle?): Intent?
}
