/*
 * Implements an identity provider on the Microsoft Authentication Library single-account client
 * and keeps the signed-in user as a JSON `UserIdentity` in private shared preferences.
 * `initialize` restores the cached identity first, then creates the client application
 * asynchronously; once it exists, `loadAccount` fetches the current account and refreshes its
 * token silently. Every account result, whether silent, interactive or from sign-out, ends in
 * `updateAccount`, which sets the analytics user and the identity and fires any pending login
 * callback once. `initialize` must run before anything that reads `sharedPrefs`, because `context`
 * is lateinit.
 */
package com.briterio.identityproviders

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle

import androidx.core.content.edit

import co.novemberfive.android.serviceprovider.core.ServiceProvider
import co.novemberfive.android.serviceprovider.core.crashlogging.CrashLoggingService

import com.briterio.base.CoreApp
import com.briterio.base.analytics.Analytics
import com.briterio.base.analytics.AnalyticsEnvironment
import com.briterio.base.analytics.BriterioAnalytics
import com.briterio.base.model.api.Api
import com.briterio.identityProvider.azure.R
import com.briterio.identityprovider.IdentityProvider
import com.briterio.identityprovider.UserIdentity
import com.briterio.identityproviders.view.AzureIntroFragment
import com.briterio.intake.IntakeStep
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication.CurrentAccountCallback
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException
import com.nimbusds.jose.shaded.json.JSONArray

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class AzureIdentityProvider : IdentityProvider() {

  companion object {
    const val ANALYTICS_PROVIDER = "azure"
    const val PREF_STORED_IDENTITY = "Azure.Identity"
    const val PREF_SEEN_INTAKE = "Intake.Seen"
  }

  override lateinit var title: String
  override lateinit var description: String
  override val priority: Int = 10
  val accessToken: String? = null

  /**
   * Set by `authenticate` and consumed by `updateAccount`, which invokes it once and clears it;
   * while it is non-null, an interactive sign-in is in progress.
   */
  protected var loginCallback: ((Boolean, String?) -> Unit)? = null
  protected var mSingleAccountApp: ISingleAccountPublicClientApplication? = null
  protected lateinit var context: Context
  override val showInSettings: Boolean = true
  /**
   * The file is named after the runtime class, so a subclass keeps its data in a separate
   * preferences file from this class.
   */
  val sharedPrefs: SharedPreferences
    get() = context.getSharedPreferences(javaClass.name, Context.MODE_PRIVATE)

  /**
   * A cached identity counts as authenticated even before the client application has confirmed
   * that the account still exists.
   */
  override val authenticated: Boolean
    get() = identity != null

  override fun getIntakeSteps(context: Context): List<IntakeStep> {
    // While the seen flag is unset, only the Azure intro step is returned and the base steps are
    // skipped. `sharedPrefs` is read here, not the `context` parameter, so this needs `initialize`
    // to have run.
    if (!sharedPrefs.getBoolean(PREF_SEEN_INTAKE, false)) {
      return listOf(IntakeStep(
        125,
        true,
        true,
        AzureIntroFragment::class.java
      ))
    }

    return super.getIntakeSteps(context)
  }

  override var identity: UserIdentity? = null
    set(value) {
      field = value

      // Every assignment is written through, including the one in `loadIdentity`; a null value
      // removes the key instead of storing it.
      sharedPrefs.edit {
        if (value != null)
          putString(PREF_STORED_IDENTITY, Api.getGson().toJson(identity))
        else
          remove(PREF_STORED_IDENTITY)
      }
    }

  override fun initialize(context: Context) {
    super.initialize(context)

    // The application context is kept so that the stored context and the preferences do not hold
    // on to an activity.
    this.context = context.applicationContext

    // Load cached identity
    loadIdentity()

    // Load account info
    PublicClientApplication.createSingleAccountPublicClientApplication(
      context,
      R.raw.auth_config,
      object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
        // `loadAccount` returns early until this field is set, so the first account refresh after
        // startup starts here.
        override fun onCreated(application: ISingleAccountPublicClientApplication) {

          mSingleAccountApp = application
          loadAccount()
        }

        override fun onError(exception: MsalException) {

          // On failure the field stays null, so later `loadAccount` calls do nothing and only the
          // cached identity remains.
          ServiceProvider.get(CrashLoggingService::class.java).logException(exception)
        }
      }
    )

    title = context.getString(com.briterio.base.R.string.settings_login_provider_title)
    description = context.getString(com.briterio.base.R.string.settings_login_provider_body)
  }

  protected fun loadIdentity() {
    val jsonIdentity = sharedPrefs.getString(PREF_STORED_IDENTITY, null)
    var identity: UserIdentity? = null

    if (jsonIdentity != null) {
      // Stored JSON that fails to parse is treated as no identity, and the setter then removes the
      // stored key.
      identity = try {
        Api.getGson().fromJson(jsonIdentity, UserIdentity::class.java)
      }
      catch (ex: Exception) {
        null
      }
    }

    this.identity = identity
  }

  override fun onAppEnterForeground() {
    super.onAppEnterForeground()

    // A silent load would reach `updateAccount`, which invokes and clears the pending login
    // callback before the interactive result arrives.
    if (loginCallback == null) {
      loadAccount()
    }
  }

  protected fun loadAccount(callback: (() -> Unit)? = null) {

    // The account can't be loaded before the client application instance exists
    if (mSingleAccountApp == null) {
      return
    }

    val currentAccountCallback = object : CurrentAccountCallback {
      override fun onAccountLoaded(activeAccount: IAccount?) {
        if (activeAccount != null) {
          // Refresh the account if needed
          val expiryDate = activeAccount.claims?.get("exp") as? Date
          val oneMinuteFromNow = Date(System.currentTimeMillis() + (60 * 1000))
          val silentParameters = AcquireTokenSilentParameters.Builder()
            .forceRefresh(expiryDate == null || expiryDate.before(oneMinuteFromNow))
            .forAccount(activeAccount)
            .withScopes(
              listOf(
                mSingleAccountApp?.configuration?.clientId
              )
            )
            .fromAuthority(
              mSingleAccountApp?.configuration?.defaultAuthority?.authorityURL.toString()
            )
            .withCallback(
              object : SilentAuthenticationCallback {
                override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                  updateAccount(authenticationResult?.account)

                  callback?.invoke()
                }

                override fun onError(exception: MsalException) {
                  // The account is kept after a silent failure, so an error during refresh does
                  // not sign the user out.
                  updateAccount(activeAccount)

                  callback?.invoke()
                }
              }
            )
            .build()

          mSingleAccountApp!!.acquireTokenSilentAsync(silentParameters)
        } else {
          // With no current account the identity is cleared, so a cached identity from preferences
          // is dropped here.
          updateAccount(null)

          callback?.invoke()
        }
      }

      override fun onAccountChanged(priorAccount: IAccount?, currentAccount: IAccount?) {
        // An account change updates the identity but does not invoke the `callback` passed to
        // `loadAccount`.
        updateAccount(currentAccount)
      }

      override fun onError(exception: MsalException) {
        ServiceProvider.get(CrashLoggingService::class.java).logException(exception)
      }

    }
    mSingleAccountApp!!.getCurrentAccountAsync(currentAccountCallback)
  }

  /**
   * The email is the first element of the `emails` claim, but only when that claim is a non-empty
   * `JSONArray` whose first element is a `String`; otherwise it is null. The identity pairs the
   * provider name "azure" with the account id.
   */
  protected open fun updateAccount(activeAccount: IAccount?, errorCode: String? = null) {

    Analytics.getAnalyticsEnvironment().setAccountUserId(activeAccount?.username)
    Analytics.getAnalyticsEnvironment()
      .setAccountUserEmailAddress(
        (activeAccount?.claims?.get("emails") as? JSONArray)?.let { it.takeIf { it.size > 0 }?.get(0) } as? String
      )
    Analytics.getAnalyticsEnvironment().setAccountUserEmailOptIn(
      AnalyticsEnvironment.AccountUserEmailOptIn.UNKNOWN
    )
    identity = activeAccount?.let { UserIdentity(ANALYTICS_PROVIDER, it.id) }
    // This reads identity after it is replaced above, so it reports the provider of the new identity.
    Analytics.getAnalyticsEnvironment().setAccountLoginProvider(identity?.identityProvider)

    // Success means an account was returned; `errorCode` is only passed by the interactive error
    // and cancel paths.
    loginCallback?.invoke(activeAccount != null, errorCode)
    loginCallback = null
  }

  override fun authenticate(activity: Activity, callback: (Boolean, String?) -> Unit) {
    loginCallback = callback
    // The result arrives through `getAuthInteractiveCallback`, whose every branch calls
    // `updateAccount` and so completes `callback`.
    mSingleAccountApp!!.signIn(activity, null, arrayOf(mSingleAccountApp?.configuration?.clientId), getAuthInteractiveCallback());
  }

  protected fun getAuthInteractiveCallback(): AuthenticationCallback {
    return object : AuthenticationCallback {

      override fun onSuccess(authenticationResult: IAuthenticationResult) {
        /* Successfully got a token */
        updateAccount(authenticationResult.account)
      }

      override fun onError(exception: MsalException) {
        ServiceProvider.get(CrashLoggingService::class.java).logException(exception)
        updateAccount(null, exception.errorCode)
      }

      override fun onCancel() {
        // Cancellation is reported with the same "USER_CANCELED" code that the logout error
        // mapping checks for.
        updateAccount(null, "USER_CANCELED")
      }
    }
  }

  override fun unauthenticate() {
    Analytics.getAnalytics().trackAccountLogoutStart(ANALYTICS_PROVIDER)

    // signOut blocks, so it runs on the IO dispatcher. The account (identity, analytics user and
    // what subclasses keep of it) is cleared only after it succeeds.
    CoroutineScope(Dispatchers.IO).launch {
      try {
        // With a null client this call is skipped, and the logout is still tracked as successful
        // and the account cleared.
        mSingleAccountApp?.signOut()

        Analytics.getAnalytics().trackAccountLogoutSuccess(ANALYTICS_PROVIDER)

        updateAccount(null)
      } catch (ex: Exception) {
        // "IO_ERROR" and "DEVICE_NETWORK_NOT_AVAILABLE" map to NO_CONNECTION and "USER_CANCELED"
        // maps to CANCELLED. Any other code, and any exception that is not an `MsalException`,
        // stays UNKNOWN_ERROR.
        var errorEnum = BriterioAnalytics.AccountLogoutFailedLogoutError.UNKNOWN_ERROR

        if (ex is MsalException) {
          when (ex.errorCode) {
            "IO_ERROR" -> errorEnum = BriterioAnalytics.AccountLogoutFailedLogoutError.NO_CONNECTION
            "USER_CANCELED" -> errorEnum =
              BriterioAnalytics.AccountLogoutFailedLogoutError.CANCELLED

            "DEVICE_NETWORK_NOT_AVAILABLE" -> errorEnum =
              BriterioAnalytics.AccountLogoutFailedLogoutError.NO_CONNECTION
          }
        }

        Analytics.getAnalytics().trackAccountLogoutFailed(ANALYTICS_PROVIDER, errorEnum)
      }
    }
  }

  override fun canHandleDeepLink(context: Context, uri: Uri, options: Bundle?): Boolean {

    if (uri.host == "login") {
      var activity = context as? Activity
      // Sign-in needs an activity, so a non-activity context falls through to the base handler.
      // The login result is discarded.
      if (activity != null) {
        authenticate(activity, { _, _ -> })
        return true
      }
    }
    else if (uri.host == "logout") {
      unauthenticate()

      // Navigation to the feed starts right away, without waiting for the background sign-out to
      // finish, and the base handler's result is still returned.
      val pathUri = CoreApp.from(context).getUriBuilder()
        .setPath("feed")
        .build()

      CoreApp.from(context).open(context, pathUri)
    }

    return super.canHandleDeepLink(context, uri, options)
  }
}
