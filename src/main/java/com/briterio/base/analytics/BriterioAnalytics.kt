/*
 * Account login and logout events. track formats each one as the event name followed by its
 * values, separated by spaces, and writes the line to the info log under TAG. The failure events
 * add the error enum's name as the last value.
 */
package com.briterio.base.analytics

import android.util.Log

/** The account events. There is no analytics server here: each event is written to the log. */
class BriterioAnalytics {

    enum class AccountLoginFailedLoginError { UNKNOWN_ERROR, NO_CONNECTION, CANCELLED }

    enum class AccountLogoutFailedLogoutError { UNKNOWN_ERROR, NO_CONNECTION, CANCELLED }

    fun trackAccountLoginView() = track("account_login_view")

    fun trackAccountLoginViewClose() = track("account_login_view_close")

    fun trackAccountLoginStart(provider: String) = track("account_login_start", provider)

    fun trackAccountLoginSuccess(provider: String) = track("account_login_success", provider)

    /**
     * For provider "p" and NO_CONNECTION, this logs "account_login_failed p NO_CONNECTION".
     */
    fun trackAccountLoginFailed(provider: String, error: AccountLoginFailedLoginError) =
        track("account_login_failed", provider, error.name)

    fun trackAccountLogoutStart(provider: String) = track("account_logout_start", provider)

    fun trackAccountLogoutSuccess(provider: String) = track("account_logout_success", provider)

    fun trackAccountLogoutFailed(provider: String, error: AccountLogoutFailedLogoutError) =
        track("account_logout_failed", provider, error.name)

    /**
     * Values are joined exactly as given, without quoting or escaping.
     */
    private fun track(event: String, vararg values: String) {
        Log.i(TAG, (listOf(event) + values).joinToString(" "))
    }

    companion object {
        const val TAG = "BriterioAnalytics"
    }
}
