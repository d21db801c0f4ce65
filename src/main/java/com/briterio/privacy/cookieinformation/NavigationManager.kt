/*
 * Routes app URIs whose host is "consent" to the cookie information module, which starts its
 * banner activity. Any other host is reported unhandled. getIntent returns null, so this route
 * works only through handle.
 */
package com.briterio.privacy.cookieinformation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.briterio.base.CoreApp
import com.briterio.base.IModule
import com.briterio.base.INavigationManager

class NavigationManager: INavigationManager {

    override fun handle(
        context: Context,
        uri: Uri,
        options: Bundle?,
        vararg transitionViews: View
    ): Boolean {

        var isHandled = false

        // Only the "consent" host is recognised; for anything else isHandled stays false.
        when (uri.host) {
            "consent" -> {
                // We display the Consent message through the privacy module
                val cookieInformationModule =
                    CoreApp.from(context).getModuleFeature("com.briterio.privacy.cookieinformation", IModule::class.java) as? Module
                (context as? FragmentActivity)?.let { activity ->
                    cookieInformationModule?.showBannerUI(activity)
                }
                // Counts as handled whenever the module is found, even if the context is not a
                // FragmentActivity and no screen was started.
                isHandled = cookieInformationModule!=null
            }
        }

        return isHandled
    }

    override fun getIntent(context: Context, uri: Uri, options: Bundle?): Intent? {
        // Always null; callers must use handle.
        return null
    }
}
