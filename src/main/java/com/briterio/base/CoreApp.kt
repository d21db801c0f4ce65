package com.briterio.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle

import com.briterio.identityprovider.IdentityProviderManager
import com.briterio.identityproviders.RoskildeIdentityProvider
import com.cookieinformation.mobileconsents.MobileConsents

/**
 * The application: it creates the modules and the identity provider, opens the app's deep links
 * (`<scheme>://<path>`) and tells the identity providers when the app comes to the foreground.
 */
open class CoreApp : Application() {

    lateinit var sdk: MobileConsents
        private set

    private val modules = LinkedHashMap<String, IModule>()
    private val navigationManagers = LinkedHashMap<String, INavigationManager>()

    override fun onCreate() {
        super.onCreate()
        sdk = MobileConsents(this)

        register("com.briterio.privacy.cookieinformation",
            com.briterio.privacy.cookieinformation.Module(),
            com.briterio.privacy.cookieinformation.NavigationManager())
        modules.values.forEach { it.onCreate(this) }

        val identityProvider = RoskildeIdentityProvider()
        identityProvider.initialize(this)
        IdentityProviderManager.register(identityProvider)

        registerActivityLifecycleCallbacks(ForegroundTracker())
    }

    private fun register(moduleId: String, module: IModule, navigationManager: INavigationManager) {
        modules[moduleId] = module
        navigationManagers[moduleId] = navigationManager
    }

    /** The module registered as [moduleId] or its navigation manager, whichever is a [feature]. */
    fun <T> getModuleFeature(moduleId: String, feature: Class<T>): T? =
        listOfNotNull(modules[moduleId], navigationManagers[moduleId]).firstOrNull { feature.isInstance(it) }
            ?.let { feature.cast(it) }

    /** All registered modules, in registration order. */
    fun getModules(): List<IModule> = modules.values.toList()

    fun getUriBuilder() = UriBuilder(getString(R.string.core_uri_scheme))

    /** Opens a deep link: the modules' navigation managers first, then the identity providers. */
    fun open(context: Context, uri: Uri, options: Bundle? = null): Boolean =
        navigationManagers.values.any { it.handle(context, uri, options) } ||
            IdentityProviderManager.providers.any { it.canHandleDeepLink(context, uri, options) }

    /** Builds `<scheme>://<path>`; the path is read back as the link's host. */
    class UriBuilder(private val scheme: String) {
        private var path = ""

        fun setPath(path: String): UriBuilder {
            this.path = path
            return this
        }

        fun build(): Uri = Uri.parse("$scheme://$path")
    }

    /** Counts started activities; the first one started after none were means the app came to the foreground. */
    private inner class ForegroundTracker : ActivityLifecycleCallbacks {
        private var started = 0

        override fun onActivityStarted(activity: Activity) {
            if (started++ == 0) {
                IdentityProviderManager.providers.forEach { it.onAppEnterForeground() }
            }
        }

        override fun onActivityStopped(activity: Activity) {
            started--
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        fun from(context: Context): CoreApp = context.applicationContext as CoreApp
    }
}
