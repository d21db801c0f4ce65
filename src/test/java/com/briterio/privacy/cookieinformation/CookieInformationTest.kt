/*
 * Checks the cookie consent module end to end under Robolectric. On first start the module reports
 * that a banner is due, and the intake opens CookieInformationActivity. That activity opens the
 * consent screen, and the choices made there end up as per-SDK flags in ConsentManager's
 * preferences. A second start then skips the page. Activity results are handed back by hand with
 * receiveResult. The settings row and deep link navigation are checked separately.
 */
package com.briterio.privacy.cookieinformation

import android.app.Activity

import org.robolectric.RuntimeEnvironment

import com.allevan.android.goevent.modules.base.settings.SettingsActivity
import com.briterio.base.CoreApp
import com.briterio.base.IModule
import com.briterio.base.INavigationManager
import com.briterio.clickText
import com.briterio.consent.ConsentManager
import com.briterio.findText
import com.briterio.intake.view.IntakeActivity
import com.briterio.prefs
import com.briterio.privacy.cookieinformation.view.CookieInformationActivity
import com.briterio.waitFor
import com.cookieinformation.mobileconsents.ConsentActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CookieInformationTest {
    private val app = RuntimeEnvironment.getApplication() as CoreApp
    /**
     * Module id used to look up both the module's IModule and its INavigationManager feature.
     */
    private val moduleId = "com.briterio.privacy.cookieinformation"

    @Test
    fun firstStartShowsBannerAndTheChoicesHideIt() {
        val module = app.getModuleFeature(moduleId, IModule::class.java) as Module
        waitFor { module.getData<Boolean>(app, "show_banner") == true }
        // Firebase analytics consent is already true before any choice has been made.
        waitFor { prefs(ConsentManager.PREFS).getBoolean("SDK.Firebase.Analytics", false) }

        val intake = Robolectric.buildActivity(IntakeActivity::class.java).setup().get()
        val bannerIntent = shadowOf(intake).nextStartedActivity
        assertEquals(CookieInformationActivity::class.java.name, bannerIntent.component!!.className)
        val banner = Robolectric.buildActivity(CookieInformationActivity::class.java, bannerIntent).setup().get()
        // The banner starts the consent screen for a result, and that intent is reused to build
        // ConsentActivity.
        val consentIntent = shadowOf(banner).nextStartedActivityForResult.intent
        val consentScreen = Robolectric.buildActivity(ConsentActivity::class.java, consentIntent).setup().get()
        // Necessary is checked and disabled, so ticking Statistical and accepting the selection
        // stores necessary and statistical as given.
        clickText(consentScreen, "Statistical")
        clickText(consentScreen, "Accept selected")
        // The consent screen's result code and intent are passed back to the banner by hand, and
        // the banner finishes once it has them.
        shadowOf(banner).receiveResult(consentIntent, shadowOf(consentScreen).resultCode, shadowOf(consentScreen).resultIntent)
        assertTrue(banner.isFinishing)
        // The intake still finishes when it gets a cancelled result from the banner.
        shadowOf(intake).receiveResult(bannerIntent, Activity.RESULT_CANCELED, null)
        assertTrue(intake.isFinishing)

        // Each category's choice reaches its SDKs: necessary and statistical given, functional and marketing refused.
        val consents = prefs(ConsentManager.PREFS)
        assertTrue(consents.getBoolean("SDK.Firebase.Crashlytics", false))
        assertTrue(consents.getBoolean("SDK.Permutive.Analytics", false))
        // With a default of true, these checks pass only if false was stored.
        assertFalse(consents.getBoolean("SDK.CM.Push", true))
        assertFalse(consents.getBoolean("SDK.Facebook.Core", true))
        // Once every category has a choice, the module stops reporting that a banner is due.
        waitFor { module.getData<Boolean>(app, "show_banner") == false }

        // Next start: the consent page moves on, and the intake closes after it.
        shadowOf(app).clearNextStartedActivities()
        val next = Robolectric.buildActivity(IntakeActivity::class.java).setup().get()
        assertTrue(next.isFinishing)
        assertNull(shadowOf(next).nextStartedActivity)
    }

    @Test
    fun settingsItemOpensConsentScreen() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Exactly one privacy section title appears in settings.
        assertEquals(1, findText(settings, app.getString(com.briterio.base.R.string.settings_section_privacy_title)).size)
        clickText(settings, app.getString(com.briterio.base.R.string.core_cookie_consent_settings))
        assertEquals(CookieInformationActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    @Test
    fun navigationOpensConsentOnlyFromAnActivity() {
        val navigation = app.getModuleFeature(moduleId, INavigationManager::class.java)!!
        // With only the application context, the consent link is accepted but starts no activity,
        // and a feed link is not handled.
        assertTrue(navigation.handle(app, app.getUriBuilder().setPath("consent").build(), null))
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(navigation.handle(app, app.getUriBuilder().setPath("feed").build(), null))
    }
}
