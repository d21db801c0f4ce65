/*
 * Drives the Roskilde and Azure identity providers under Robolectric by building activities and
 * tapping buttons. Results are checked in the provider's identity, the analytics environment,
 * recorded analytics events and shared preferences. Each test resets SignInStandIn and saves the
 * manager's provider list, and the list is written back by reflection afterwards, so a provider
 * registered in one test does not reach the next. The tests cover restoring an identity on start,
 * mapping claims, mapping errors, deep links, and the Azure intro inside the intake.
 */
package com.briterio.identityproviders

import android.app.Activity
import android.view.View

import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager

import com.allevan.android.goevent.modules.base.settings.SettingsActivity
import com.briterio.analyticsEvents
import com.briterio.base.CoreApp
import com.briterio.base.analytics.Analytics
import com.briterio.base.analytics.AnalyticsEnvironment.AccountUserEmailOptIn
import com.briterio.base.analytics.AnalyticsEnvironment.AccountUserPhoneOptIn
import com.briterio.base.navigation.TemplateStorage
import com.briterio.click
import com.briterio.findText
import com.briterio.identityProvider.roskilde.R
import com.briterio.identityprovider.IdentityProvider
import com.briterio.identityprovider.IdentityProviderManager
import com.briterio.identityprovider.UserIdentity
import com.briterio.identityproviders.view.AzureIntroFragment
import com.briterio.identityproviders.view.RoskildeIntroActivity
import com.briterio.intake.view.IntakeActivity
import com.briterio.prefs
import com.briterio.privacy.cookieinformation.view.CookieInformationActivity
import com.briterio.privacy.cookieinformation.view.CookieInformationIntakeFragment
import com.briterio.waitFor
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.MultiTenantAccount
import com.microsoft.identity.client.SignInStandIn
import com.nimbusds.jose.shaded.json.JSONArray

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class IdentityProvidersTest {
    /**
     * The Robolectric application, cast to CoreApp so the tests can open deep links, read module
     * features and build app URIs.
     */
    private val app = RuntimeEnvironment.getApplication() as CoreApp
    /**
     * Shared analytics environment whose account fields are checked after each login.
     */
    private val env = Analytics.getAnalyticsEnvironment()
    /**
     * The manager's providers as they were in setUp; restoreProviders puts this list back.
     */
    private lateinit var registered: List<IdentityProvider>

    @Before
    fun setUp() {
        // Resets SignInStandIn so that enrollments and refusals from an earlier test do not carry
        // over.
        SignInStandIn.reset()
        registered = IdentityProviderManager.providers
    }

    @After
    fun restoreProviders() {
        // The field is written by reflection, and isAccessible lifts Java access checks so that
        // set works whatever the field's visibility.
        IdentityProviderManager::class.java.getDeclaredField("providers").apply { isAccessible = true }
            .set(IdentityProviderManager, registered)
    }

    /**
     * Builds an account with a fixed id, username and base claims. Extra claims are appended with
     * map plus, so a later pair with the same key replaces the base one. The phone number is a
     * Long here, and the identity test expects the string "4512345678".
     */
    private fun account(vararg claims: Pair<String, Any>) = MultiTenantAccount(
        "oid-1", "ada@example.org",
        mapOf("sub" to "sub-1", "given_name" to "Ada", "family_name" to "Lind",
            "emails" to JSONArray().apply { add("ada@example.org") }, "extension_PhoneNumber" to 4512345678L) + claims
    )

    /**
     * Looks the provider up in the manager each time, so assertions see the registered instance
     * rather than a fresh one.
     */
    private fun roskilde() = IdentityProviderManager.get(RoskildeIdentityProvider::class) as RoskildeIdentityProvider

    /**
     * setup takes the activity through create, start and resume, so its buttons are laid out and
     * can be clicked.
     */
    private fun intro() = Robolectric.buildActivity(RoskildeIntroActivity::class.java).setup()

    private fun tap(activity: Activity, id: Int) = click(activity.findViewById(id))

    /**
     * A deep link with the app's own scheme and host; only the path differs between tests.
     */
    private fun link(path: String) = app.getUriBuilder().setPath(path).build()

    @Test
    fun startCreatesProviderRestoresIdentityAndReloadsOnForeground() {
        val provider = roskilde()
        assertEquals(app.getString(com.briterio.base.R.string.settings_login_provider_title), provider.title)
        SignInStandIn.enroll(account())
        val intro = intro()
        tap(intro.get(), R.id.btnLogin)
        // The test fails here at once if the tap did not produce an identity.
        val signedIn = provider.identity!!

        // Next start: the identity comes back from preferences before the sign-in service answers.
        assertEquals(signedIn, RoskildeIdentityProvider().apply { initialize(app) }.identity)

        // The account is gone from the sign-in service; the app coming to the foreground reloads it.
        intro.pause().stop()
        SignInStandIn.reset()
        Robolectric.buildActivity(SettingsActivity::class.java).setup()
        // Idling runs the queued reload before the assertion; without it the restored identity
        // could still be present.
        ShadowLooper.idleMainLooper()
        assertNull(provider.identity)
    }

    @Test
    fun introSignsInPublicAndVolunteerAccounts() {
        // Claim values of mixed types: the expected identity holds each as its string form, so 1
        // becomes "1" and the absent marketing level becomes "null".
        val publicAccount = account("extension_Mail_allowed" to 1, "extension_SMS_allowed" to "false",
            "extension_Nationality" to "DK", "extension_BirthYear" to 1990)
        SignInStandIn.enroll(publicAccount)
        val intro = intro().get()
        tap(intro, R.id.btnLogin)
        assertTrue(intro.isFinishing)
        assertEquals(UserIdentity("roskilde_public", "sub-1", "Ada", "Lind", "ada@example.org", "4512345678",
            mapOf("birthyear" to "1990", "nationality" to "DK", "marketing_level" to "null",
                "mail_allowed" to "1", "sms_allowed" to "false")), roskilde().identity)
        // Mail allowed as the number 1 maps to YES, and SMS allowed as the text "false" maps to
        // NO, so both forms are read.
        assertEquals(listOf("sub-1", "roskilde_public", AccountUserEmailOptIn.YES, AccountUserPhoneOptIn.NO),
            listOf(env.accountUserId, env.accountLoginProvider, env.accountUserEmailOptIn, env.accountUserPhoneOptIn))
        val templates = prefs(TemplateStorage.PREFS)
        assertEquals(publicAccount.idToken, templates.getString("user_token", null))
        assertEquals("ada@example.org", templates.getString("user_email", null))
        // roskilde_state is "1" for this public account and becomes "2" after the volunteer login
        // below.
        assertEquals("1", templates.getString("roskilde_state", null))
        assertEquals("account_login_success roskilde_public", analyticsEvents().last())

        // An idp claim of people-vol.dk makes the account a volunteer; without the opt-in claims,
        // both opt-ins become UNKNOWN.
        SignInStandIn.enroll(account("idp" to "people-vol.dk"))
        tap(intro().get(), R.id.btnLogin)
        assertEquals("roskilde_volunteer", roskilde().identity!!.identityProvider)
        assertEquals(listOf(AccountUserEmailOptIn.UNKNOWN, AccountUserPhoneOptIn.UNKNOWN),
            listOf(env.accountUserEmailOptIn, env.accountUserPhoneOptIn))
        assertEquals("2", templates.getString("roskilde_state", null))

        // An account without claims keeps only its id and is public, whatever its identity provider.
        SignInStandIn.enroll(object : IAccount {
            override fun getId() = "plain-1"
            override fun getUsername() = "plain"
            override fun getIdToken() = "token"
            override fun getClaims() = mapOf("idp" to "people-vol.dk")
        })
        tap(intro().get(), R.id.btnLogin)
        assertEquals(UserIdentity("roskilde_public", "plain-1"), roskilde().identity)
    }

    @Test
    fun failedSignInRecordsMappedErrorAndSkipCloses() {
        val intro = intro().get()
        // Each error code gives one error name in the failed event; IO_ERROR becomes UNKNOWN_ERROR
        // for Roskilde.
        for ((code, error) in listOf("USER_CANCELED" to "CANCELLED",
            "DEVICE_NETWORK_NOT_AVAILABLE" to "NO_CONNECTION", "IO_ERROR" to "UNKNOWN_ERROR")) {
            SignInStandIn.refuse(code)
            tap(intro, R.id.btnLogin)
            assertEquals("account_login_failed roskilde_public $error", analyticsEvents().last())
        }
        // None of the failures closes the intro or sets an identity.
        assertFalse(intro.isFinishing)
        assertNull(roskilde().identity)

        tap(intro, R.id.btnSkip)
        assertTrue(intro.isFinishing)
        assertEquals("account_login_view_close", analyticsEvents().last())
        // Skipping records Intake.Seen in the preferences named after the provider class.
        assertTrue(prefs(RoskildeIdentityProvider::class.java.name).getBoolean("Intake.Seen", false))
    }

    @Test
    fun deepLinksSignInFromAnyScreenAndSignOut() {
        SignInStandIn.enroll(account())
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // From a screen other than the intro, the login link only starts RoskildeIntroActivity.
        assertTrue(app.open(settings, link("login")))
        assertEquals(RoskildeIntroActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)

        // From the intro itself the same link signs in, and idling lets that sign-in finish before
        // the identity is read.
        assertTrue(app.open(intro().get(), link("login")))
        ShadowLooper.idleMainLooper()
        assertEquals("sub-1", roskilde().identity!!.id)

        // Signs out, then opens the feed, which nothing here handles.
        assertFalse(app.open(settings, link("logout")))
        // Sign-out completes later, so waitFor polls until the identity clears; the logout event
        // names azure.
        waitFor { roskilde().identity == null }
        assertEquals("account_logout_success azure", analyticsEvents().last())
        // What the account left in the link templates goes with it.
        waitFor { prefs(TemplateStorage.PREFS).getString("user_token", null) == null }

        // The modules' navigation comes before the identity providers.
        assertTrue(app.open(settings, link("consent")))
        assertEquals(CookieInformationActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)

        // Settings' own row signs out: once that has finished, the same screen offers to log in.
        tap(intro().get(), R.id.btnLogin)
        // The logout row is found by its text and its parent view is clicked; single() fails if
        // the text appears more than once.
        click(findText(settings, app.getString(com.briterio.base.R.string.core_settings_logout)).single().parent as View)
        waitFor { findText(settings, app.getString(com.briterio.base.R.string.core_settings_login)).size == 1 }
        assertNull(roskilde().identity)
    }

    @Test
    fun azureIntroInIntakeSignsInAndMovesToConsentPage() {
        // Creates an Azure provider and registers it next to Roskilde; restoreProviders removes it
        // after the test.
        val azure = AzureIdentityProvider().apply { initialize(app) }
        IdentityProviderManager.register(azure)
        ShadowLooper.idleMainLooper()
        val module = app.getModuleFeature("com.briterio.privacy.cookieinformation", com.briterio.base.IModule::class.java)!!
        // Waits until the consent module reports that a banner is due, so the intake has a consent
        // page after the Azure intro.
        waitFor { module.getData<Boolean>(app, "show_banner") == true }

        val intake = Robolectric.buildActivity(IntakeActivity::class.java).setup().get()
        val pager = intake.findViewById<ViewPager>(com.briterio.base.R.id.core_intake_pager)
        assertTrue(intake.supportFragmentManager.fragments.single() is AzureIntroFragment)
        SignInStandIn.refuse("IO_ERROR")
        tap(intake, com.briterio.identityProvider.azure.R.id.btnLogin)
        // For Azure, IO_ERROR is reported as NO_CONNECTION, unlike Roskilde's UNKNOWN_ERROR, and
        // the pager stays on page 0.
        assertEquals("account_login_failed azure NO_CONNECTION", analyticsEvents().last())
        assertEquals(0, pager.currentItem)

        // refuse(null) clears the earlier refusal so that the enrolled account can sign in.
        SignInStandIn.refuse(null)
        SignInStandIn.enroll(account())
        tap(intake, com.briterio.identityProvider.azure.R.id.btnLogin)
        // Azure keeps only the account id in the identity, while analytics gets the username as
        // both user id and e-mail.
        assertEquals(UserIdentity("azure", "oid-1"), azure.identity)
        assertEquals(listOf("ada@example.org", "ada@example.org", "azure"),
            listOf(env.accountUserId, env.accountUserEmailAddress, env.accountLoginProvider))
        // Success moves the pager to page 1, the consent page, which starts
        // CookieInformationActivity.
        assertEquals(1, pager.currentItem)
        assertTrue(intake.supportFragmentManager.fragments[1] is CookieInformationIntakeFragment)
        assertEquals(CookieInformationActivity::class.java.name, shadowOf(intake).nextStartedActivity.component!!.className)
        assertTrue(azure.getIntakeSteps(app).isEmpty())
    }
}
