/*
 * Signs users in through a single-account MSAL client built from a raw auth config resource, and
 * turns the signed-in account's token claims into a UserIdentity. initialize must run first: it
 * stores the application context, loads any saved identity and asks MSAL to create the client,
 * whose listener keeps the client and calls loadAccount. updateAccount receives the active account
 * or null, rebuilds the identity, copies its fields into the shared analytics environment and
 * template storage, and fires any pending login callback once. authenticate stores that callback,
 * then either starts interactive sign-in or opens the intro screen first.
 */
package com.briterio.identityproviders

import android.app.Activity
import android.content.Context
import android.content.Intent

import co.novemberfive.android.serviceprovider.core.ServiceProvider
import co.novemberfive.android.serviceprovider.core.crashlogging.CrashLoggingService

import com.briterio.base.analytics.Analytics
import com.briterio.base.analytics.AnalyticsEnvironment
import com.briterio.base.navigation.TemplateStorage
import com.briterio.identityprovider.UserIdentity
import com.briterio.identityproviders.view.RoskildeIntroActivity
import com.briterio.intake.IntakeStep
import com.briterio.intake.view.IntakeActivity
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.MultiTenantAccount
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import com.nimbusds.jose.shaded.json.JSONArray

class RoskildeIdentityProvider : AzureIdentityProvider() {

    /**
     * Set in initialize(Context) and written to on every updateAccount call, so it must be
     * assigned before any account update reaches this class.
     */
    private lateinit var templateStorage: TemplateStorage

    override fun initialize(context: Context) {
        // The template storage is assigned only after client creation has been requested.
        initialize(context, null)
        templateStorage = TemplateStorage.sharedInstance(context)
    }

    /**
     * The optional callback is passed to loadAccount only after MSAL reports the client as
     * created.
     */
    private fun initialize(context: Context, callback: (() -> Unit)? = null) {
        this.context = context.applicationContext
        val authConfig = com.briterio.identityProvider.roskilde.R.raw.auth_config
        loadIdentity()
        PublicClientApplication.createSingleAccountPublicClientApplication(
            context,
            authConfig,
            object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
                override fun onCreated(application: ISingleAccountPublicClientApplication) {
                    mSingleAccountApp = application
                    loadAccount(callback)
                }

                // A creation failure is only logged, so mSingleAccountApp keeps whatever value it
                // had and the callback never runs.
                override fun onError(exception: MsalException) {
                    ServiceProvider.get(CrashLoggingService::class.java).logException(exception)
                }
            })
        title = context.getString(com.briterio.base.R.string.settings_login_provider_title)
        description = context.getString(com.briterio.base.R.string.settings_login_provider_body)
    }

    override fun updateAccount(activeAccount: IAccount?, errorCode: String?) {
        // A safe cast, so any other account type gives null here and every claim lookup below
        // becomes null.
        val accountWithClaims = activeAccount as? MultiTenantAccount
        // Volunteers sign in through a separate identity provider
        val volunteer = activeAccount?.claims?.get("idp") == "people-vol.dk"

        // Only multi-tenant accounts get the claim-based identity; for example, an idp claim of
        // people-vol.dk gives type roskilde_volunteer, and any other value gives roskilde_public.
        identity = if (activeAccount is MultiTenantAccount) {
            val type = if (volunteer) PROVIDER_ROSKILDE_VOLUNTEER else PROVIDER_ROSKILDE
            UserIdentity(
                type,
                accountWithClaims?.claims?.get("sub") as? String,
                firstName = accountWithClaims?.claims?.get("given_name") as? String,
                lastName = accountWithClaims?.claims?.get("family_name") as? String,
                email = (accountWithClaims?.claims?.get("emails") as? JSONArray)?.firstOrNull() as? String,
                phoneNumber = accountWithClaims?.claims?.get("extension_PhoneNumber")?.toString(),
                metadata = mutableMapOf(
                    "birthyear" to "${accountWithClaims?.claims?.get("extension_BirthYear")}",
                    "nationality" to accountWithClaims?.claims?.get("extension_Nationality") as? String,
                    "marketing_level" to "${accountWithClaims?.claims?.get("extension_Marketing_level")}",
                    "mail_allowed" to "${accountWithClaims?.claims?.get("extension_Mail_allowed")}",
                    "sms_allowed" to "${accountWithClaims?.claims?.get("extension_SMS_allowed")}"
                )
            )
        } else
            activeAccount?.let {
                // Other account types keep only the public provider type and the account id, and a
                // null account leaves the identity null.
                UserIdentity(PROVIDER_ROSKILDE, it.id)
            }

        Analytics.getAnalyticsEnvironment().accountUserId = identity?.id
        Analytics.getAnalyticsEnvironment().accountUserEmailAddress = identity?.email
        Analytics.getAnalyticsEnvironment().accountUserNationality = identity?.metadata?.get("nationality")
        Analytics.getAnalyticsEnvironment().accountUserBirthday = identity?.metadata?.get("birthyear")
        // The claim arrives as text, so a claim of true becomes "true" and maps to YES; a missing
        // claim becomes "null" and maps to UNKNOWN.
        Analytics.getAnalyticsEnvironment().accountUserEmailOptIn = when (identity?.metadata?.get("mail_allowed")) {
            "0", "false" -> AnalyticsEnvironment.AccountUserEmailOptIn.NO
            "1", "true" -> AnalyticsEnvironment.AccountUserEmailOptIn.YES
            else -> AnalyticsEnvironment.AccountUserEmailOptIn.UNKNOWN
        }
        Analytics.getAnalyticsEnvironment().accountUserPhoneNumber = identity?.phoneNumber
        Analytics.getAnalyticsEnvironment().accountUserPhoneOptIn = when (identity?.metadata?.get("sms_allowed")) {
            "0", "false" -> AnalyticsEnvironment.AccountUserPhoneOptIn.NO
            "1", "true" -> AnalyticsEnvironment.AccountUserPhoneOptIn.YES
            else -> AnalyticsEnvironment.AccountUserPhoneOptIn.UNKNOWN
        }
        Analytics.getAnalyticsEnvironment().accountUserFirstName = identity?.firstName
        Analytics.getAnalyticsEnvironment().accountUserLastName = identity?.lastName
        Analytics.getAnalyticsEnvironment().accountLoginProvider = identity?.identityProvider

        // Success means only that an account is present. Clearing the callback makes sure later
        // account refreshes do not fire it a second time.
        loginCallback?.invoke(activeAccount != null, errorCode)
        loginCallback = null

        templateStorage.addTemplateVariable("user_token", activeAccount?.idToken)
        templateStorage.addTemplateVariable("user_first_name", identity?.firstName)
        templateStorage.addTemplateVariable("user_last_name", identity?.lastName)
        templateStorage.addTemplateVariable("user_id", identity?.id)
        templateStorage.addTemplateVariable("user_login_provider", identity?.identityProvider)
        templateStorage.addTemplateVariable("user_email", identity?.email)
        // The state is "1" for every non-volunteer, including when no one is signed in, because
        // volunteer is false for a null account.
        templateStorage.addTemplateVariable("roskilde_state", if (volunteer) "2" else "1")

    }

    override fun authenticate(
        activity: Activity,
        callback: (success: Boolean, errorMessage: String?) -> Unit
    ) {
        // Required in the callback - see updateAccount(...)
        loginCallback = callback

        // Only the intake and intro screens start interactive sign-in directly. Any other screen
        // opens the intro screen, and the stored callback waits until a later updateAccount call.
        if (activity is IntakeActivity || activity is RoskildeIntroActivity) {
            // The scope array holds the configured client id, and the non-null assertion throws if
            // the client was never created.
            mSingleAccountApp!!.signIn(activity, null, arrayOf(mSingleAccountApp?.configuration?.clientId), getAuthInteractiveCallback())
        } else {
            activity.startActivity(Intent(activity, RoskildeIntroActivity::class.java))
        }
    }

    /**
     * This provider adds no intake steps.
     */
    override fun getIntakeSteps(context: Context): List<IntakeStep> = emptyList()

    companion object {
        const val PROVIDER_ROSKILDE = "roskilde_public"
        const val PROVIDER_ROSKILDE_VOLUNTEER = "roskilde_volunteer"
        // Holds the same value as PROVIDER_ROSKILDE.
        const val TYPE_DEFAULT = "roskilde_public"
    }
}
