/*
 * Runs the consent flow: onCreate gets the cookie-information Module and hands it the result
 * launcher, and the launcher's callback gives the returned consents back to the module, then
 * closes the activity.
 */
package com.briterio.privacy.cookieinformation.view

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.briterio.base.CoreApp
import com.briterio.base.IModule
import com.briterio.privacy.cookieinformation.Module
import com.cookieinformation.mobileconsents.GetConsents

class CookieInformationActivity : FragmentActivity() {

    /**
     * Registered as a field initializer because AndroidX requires registration before the activity
     * is started.
     */
    private val listener: ActivityResultLauncher<Bundle> = registerForActivityResult(GetConsents(this)) { consents ->
        module.handleConsent(this, consents)

        finish()
    }

    private lateinit var module: Module

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the registered feature is not a Module.
        module = CoreApp.from(this).getModuleFeature("com.briterio.privacy.cookieinformation", IModule::class.java) as Module
        module.displayContents(listener)
    }
}
