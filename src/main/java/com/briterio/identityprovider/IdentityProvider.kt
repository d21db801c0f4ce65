package com.briterio.identityprovider

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle

import com.briterio.intake.IntakeStep

/** A way for the user to sign in, shown in the intake and in the settings. */
abstract class IdentityProvider {
    abstract val title: String
    abstract val description: String
    abstract val priority: Int
    abstract val showInSettings: Boolean
    abstract val authenticated: Boolean
    abstract var identity: UserIdentity?

    /** The intake pages this provider offers now. */
    open fun getIntakeSteps(context: Context): List<IntakeStep> = emptyList()

    open fun initialize(context: Context) {}

    open fun onAppEnterForeground() {}

    /** Signs in; [callback] gets the outcome and, on failure, an error code. */
    abstract fun authenticate(activity: Activity, callback: (Boolean, String?) -> Unit)

    abstract fun unauthenticate()

    /** True when this provider opened the deep link [uri]. */
    open fun canHandleDeepLink(context: Context, uri: Uri, options: Bundle?): Boolean = false
}
