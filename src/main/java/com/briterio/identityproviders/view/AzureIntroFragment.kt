/*
 * Presents the Azure sign-in step of the intake flow and reports each user action to analytics.
 * onViewCreated shows the optional image, pads the top for the status bar, looks up the Azure
 * provider once and wires both buttons. A successful login and the skip button both go through
 * onSkipPressed, which advances the intake or closes the activity. Both button handlers end in
 * setIntakeSeen, which writes a flag to preferences named after the provider class.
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
import com.briterio.identityProvider.azure.R
import com.briterio.identityProvider.azure.databinding.AzureIntroFragmentBinding
import com.briterio.identityprovider.IdentityProviderManager
import com.briterio.identityproviders.AzureIdentityProvider
import com.briterio.intake.IntakeFragment

class AzureIntroFragment : IntakeFragment() {
    private val binding: AzureIntroFragmentBinding by viewBinding(AzureIntroFragmentBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.azure_intro_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.getAnalytics().trackAccountLoginView()

        setupImage()

        // Adjust padding to take status bar height into account
        val statusBarHeight = StyleUtil.getStatusBarPadding(view.context)
        binding.container.setPadding(
            binding.container.paddingLeft,
            statusBarHeight,
            binding.container.paddingRight,
            binding.container.paddingBottom
        )


        // Get identityProvider instance
        var azureIdentityProvider = IdentityProviderManager.get(AzureIdentityProvider::class) as AzureIdentityProvider?

        // Setup buttons
        binding.btnLogin.onClick {
            Analytics.getAnalytics().trackAccountLoginStart("azure")

            // The nullable cast gives null when no provider is found, and then no authentication
            // starts; the click still logs the start and marks the intake seen.
            azureIdentityProvider?.let { provider ->
                provider.authenticate(requireActivity()) { status, errorCode ->
                    if (status) {
                        // On success the page moves on before the success event is logged.
                        onSkipPressed()
                        Analytics.getAnalytics().trackAccountLoginSuccess("azure")
                    } else {
                        // Codes with no branch below keep this default: "IO_ERROR" and
                        // "DEVICE_NETWORK_NOT_AVAILABLE" both become NO_CONNECTION,
                        // "USER_CANCELED" becomes CANCELLED, and a null or any other code stays
                        // UNKNOWN_ERROR.
                        var error = BriterioAnalytics.AccountLoginFailedLoginError.UNKNOWN_ERROR
                        when (errorCode) {
                            "IO_ERROR" -> {
                                error = BriterioAnalytics.AccountLoginFailedLoginError.NO_CONNECTION
                            }
                            "USER_CANCELED" -> {
                                error = BriterioAnalytics.AccountLoginFailedLoginError.CANCELLED
                            }
                            "DEVICE_NETWORK_NOT_AVAILABLE" -> {
                                error = BriterioAnalytics.AccountLoginFailedLoginError.NO_CONNECTION
                            }
                        }
                        Analytics.getAnalytics().trackAccountLoginFailed("azure", error)
                    }
                }
            }
            // This runs after authenticate is called rather than inside its callback, so the flag
            // is written whatever the login outcome.
            setIntakeSeen()
        }

        binding.btnSkip.onClick {
            Analytics.getAnalytics().trackAccountLoginViewClose()
            onSkipPressed()
            setIntakeSeen()
        }
    }

    internal fun setIntakeSeen() {
        // The preferences file is named after the provider class and is private. apply
        // writes in the background. Without a context nothing is saved.
        context?.getSharedPreferences(AzureIdentityProvider::class.java.name, Context.MODE_PRIVATE)?.edit()?.putBoolean("Intake.Seen", true)?.apply()
    }

    internal fun onSkipPressed() {
        // If moveToNextPage returns false the hosting activity is closed; with no attached
        // activity nothing happens.
        if (!moveToNextPage()) {
            activity?.finish()
        }
    }

    private fun setupImage() {
        // The image stays as the layout defines it unless a context exists and the drawable name
        // resolves to an id.
        context?.let { context ->
            context.getDrawableResourceId("img_intake_cognito")?.let {
                binding.imgIntake.setImageResource(it)
                binding.imgIntake.visibility = View.VISIBLE
            }
        }
    }
}
