/*
 * Presents the Roskilde sign-in step of the intake flow, tracking each action under the
 * "roskilde_public" analytics name. onViewCreated shows the optional image, pads the top for the
 * status bar, fetches the provider once and wires the buttons. Success and skip both call
 * onSkipPressed to advance or close the activity, and both handlers then call setIntakeSeen.
 */
package com.briterio.identityproviders.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.novemberfive.android.application.util.getDrawableResourceId
import co.novemberfive.android.ui.util.onClick

import com.briterio.base.analytics.Analytics
import com.briterio.base.analytics.BriterioAnalytics
import com.briterio.base.util.StyleUtil
import com.briterio.core.viewBinding
import com.briterio.identityProvider.roskilde.R
import com.briterio.identityProvider.roskilde.databinding.RoskildeIntroFragmentBinding
import com.briterio.identityprovider.IdentityProviderManager
import com.briterio.identityproviders.RoskildeIdentityProvider
import com.briterio.intake.IntakeFragment

class RoskildeIntroFragment : IntakeFragment() {
    private val binding: RoskildeIntroFragmentBinding by viewBinding(RoskildeIntroFragmentBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.roskilde_intro_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.getAnalytics().trackAccountLoginView()

        setupImage()

        // Only the top padding changes, to the status bar height, so the layout's left, right and
        // bottom padding are kept.
        binding.container.setPadding(binding.container.paddingLeft, StyleUtil.getStatusBarPadding(view.context), binding.container.paddingRight, binding.container.paddingBottom)

        // Get identityProvider instance
        var roskildeIdentityProvider =
            IdentityProviderManager.get(RoskildeIdentityProvider::class) as RoskildeIdentityProvider?

        // Setup buttons
        binding.btnLogin.onClick {
            Analytics.getAnalytics().trackAccountLoginStart("roskilde_public")

            // When the lookup gives null no authentication starts, leaving only the analytics
            // event and the seen flag.
            roskildeIdentityProvider?.let { provider ->
                provider.authenticate(requireActivity()) { ok, error ->
                    if (ok) {
                        onSkipPressed()
                        Analytics.getAnalytics().trackAccountLoginSuccess("roskilde_public")
                    } else {
                        // Only two codes are mapped: "USER_CANCELED" gives CANCELLED and
                        // "DEVICE_NETWORK_NOT_AVAILABLE" gives NO_CONNECTION; any other code,
                        // "IO_ERROR" included, stays UNKNOWN_ERROR.
                        var analyticsError = BriterioAnalytics.AccountLoginFailedLoginError.UNKNOWN_ERROR
                        if (error == "USER_CANCELED") {
                            analyticsError = BriterioAnalytics.AccountLoginFailedLoginError.CANCELLED
                        } else if (error == "DEVICE_NETWORK_NOT_AVAILABLE") {
                            analyticsError = BriterioAnalytics.AccountLoginFailedLoginError.NO_CONNECTION
                        }
                        Analytics.getAnalytics().trackAccountLoginFailed("roskilde_public", analyticsError)
                    }
                }
            }

            // Called after authenticate, not in its callback, so the intake is marked seen even
            // when login fails or is cancelled.
            setIntakeSeen()
        }

        binding.btnSkip.onClick {
            Analytics.getAnalytics().trackAccountLoginViewClose()
            onSkipPressed()
            setIntakeSeen()
        }
    }

    internal fun setIntakeSeen() {
        // The flag lives in a private preferences file named after the provider class, apart from
        // other providers' files; apply saves in the background and a detached fragment saves
        // nothing.
        context?.getSharedPreferences(RoskildeIdentityProvider::class.java.name, Context.MODE_PRIVATE)?.edit()?.putBoolean("Intake.Seen", true)?.apply()
    }

    internal fun onSkipPressed() {
        // A false result from moveToNextPage closes the hosting activity, if one is attached.
        if (!moveToNextPage()) {
            activity?.finish()
        }
    }

    private fun setupImage() {
        // The image is shown only when a context exists and the drawable name resolves to an id.
        context?.let { context ->
            context.getDrawableResourceId("img_intake_cognito")?.let {
                binding.imgIntake.setImageResource(it)
                binding.imgIntake.visibility = View.VISIBLE
            }
        }
    }
}
