/*
 * Connects the consent SDK held by CoreApp to the app's module system. On creation it starts the
 * SDK in the background and caches whether consents should be shown. That cached flag is exposed
 * through getData under "show_banner". handleConsent turns each consent result's category into SDK
 * identifiers, pushes them to ConsentManager, then refreshes the flag. onCreate must run first
 * because sdk is only assigned there, and the flag is written by background coroutines while other
 * callers read it.
 */
package com.briterio.privacy.cookieinformation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity

import co.novemberfive.android.serviceprovider.core.ServiceProvider
import co.novemberfive.android.serviceprovider.core.crashlogging.CrashLoggingService
import co.novemberfive.android.ui.util.onClick

import com.briterio.base.CoreApp
import com.briterio.base.IModule
import com.briterio.consent.ConsentManager
import com.briterio.privacy.cookieinformation.view.CookieInformationActivity
import com.briterio.settings.SettingsItem
import com.cookieinformation.mobileconsents.ConsentItem
import com.cookieinformation.mobileconsents.MobileConsents
import com.cookieinformation.mobileconsents.storage.ConsentWithType

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Module: IModule {

    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException, so
     * displayContents and handleConsent depend on onCreate having run.
     */
    lateinit var sdk: MobileConsents
    /**
     * Stays false until a check succeeds, so an early getData("show_banner") answers false.
     */
    private var shouldShowConsent:Boolean=false

    /**
     * Writes the same consent value to every identifier of the category; a category with no
     * mapping gives an empty list and changes nothing.
     */
    private fun updateCategoryConsent(context: Context, category: ConsentItem.Type, consent:Boolean){
        val sdkList = getSDKsForCategory(category)
        val consentManager = ConsentManager.getInstance(context)
        sdkList.forEach { sdk->
            consentManager.updateSDKConsent(sdk, consent)
        }

    }

    override fun onCreate(context: Context) {
        super.onCreate(context)
        sdk = CoreApp.from(context).sdk

        // Initialization runs off the main thread. Only a successful completion launches the
        // display check; a failed one logs the error and leaves the flag unchanged.
        CoroutineScope(Dispatchers.IO).launch {
            sdk.initSDKWithCompletion { success, error ->
                if (success) {
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            shouldShowConsent = sdk.shouldDisplayConsents()
                        } catch (e: Exception) {
                            ServiceProvider.get(CrashLoggingService::class.java).logException(e)
                        }
                    }
                }
                else{
                    ServiceProvider.get(CrashLoggingService::class.java).logException(error)
                }

            }
        }
        // Launched separately from initialization, so this consent is set whatever the SDK result,
        // in no fixed order relative to it.
        CoroutineScope(Dispatchers.IO).launch {
            ConsentManager.getInstance(context).updateSDKConsent("SDK.Firebase.Analytics", true)
        }
    }

    override fun getSettingItems(context: Context): List<SettingsItem> {
        val view = LayoutInflater.from(context).inflate(R.layout.cookieinformation_li_settings_consent, null, false)
        // Tapping the settings row opens the app URI built with path "consent" through CoreApp.
        view.onClick {
            val app = CoreApp.from(context)
            app.open(
                context,
                CoreApp.from(context).getUriBuilder().setPath("consent").build()
            )
        }

        return listOf(
            SettingsItem(
                500,
                context.getString(com.briterio.base.R.string.settings_section_privacy_title),
                view
            )
        )
    }

    /**
     * Only "show_banner" is answered here. The result goes through an unchecked cast to T, so the
     * caller must expect a Boolean; other keys fall through to the IModule default.
     */
    override fun <T> getData(context: Context, key: String): T? {
        if (key == "show_banner"){
            return (shouldShowBanner() as T)
        }
        return super.getData(context, key)
    }

    fun shouldShowBanner(): Boolean {
        return shouldShowConsent
    }

    /**
     * Results of the consent screen are delivered to the given launcher.
     */
    fun displayContents(listener: ActivityResultLauncher<Bundle>){
        sdk.displayConsents(listener)
    }

    fun showBannerUI(activity: FragmentActivity){
        val intent = Intent(activity, CookieInformationActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Example: TypeMarketing gives ["SDK.Facebook.Core"]; any type not listed gives an empty list.
     */
    private fun getSDKsForCategory(category: ConsentItem.Type): List<String> {
        return when (category) {
            ConsentItem.Type.TypeFunctional -> listOf("SDK.AWS.Cognito", "SDK.CM.Push", "SDK.CM.CDP")
            ConsentItem.Type.TypeNecessary -> listOf("SDK.Firebase.Analytics", "SDK.Firebase.Crashlytics", "SDK.Crowdconnected.Core")
            ConsentItem.Type.TypeMarketing -> listOf("SDK.Facebook.Core")
            ConsentItem.Type.TypeStatistical -> listOf("SDK.Tealium.Analytics", "SDK.Permutive.Analytics")
            else -> listOf()
        }
    }


    /**
     * Entries are applied one by one, so when two entries share a type, the later one in iteration
     * order decides those SDKs. The flag is refreshed asynchronously, so a read right after this
     * returns may still see the old value.
     */
    fun handleConsent(context: Context, consent: Map<UUID, ConsentWithType>) {
        consent.entries.forEach {
            updateCategoryConsent(context,it.value.type, it.value.consented)
        }
        CoroutineScope(Dispatchers.IO).launch {
            // As in onCreate, a failed check is logged and the flag keeps its previous value.
            try {
                shouldShowConsent = sdk.shouldDisplayConsents()
            } catch (e: Exception) {
                ServiceProvider.get(CrashLoggingService::class.java).logException(e)
            }
        }

    }


    companion object {
        const val CATEGORY_FUNCTIONALITY = "Category.Functionality"
        const val CATEGORY_PERFORMANCE = "Category.Performance"
        const val CATEGORY_TARGETING = "Category.Targeting"
        const val CATEGORY_SOCIAL_MEDIA = "Category.SocialMedia"

        /**
         * Pairs each category constant with its code; being private, only this class can read it.
         */
        private val categoryIdentifierMap = mapOf(
            CATEGORY_PERFORMANCE to "C0002",
            CATEGORY_FUNCTIONALITY to "C0003",
            CATEGORY_TARGETING to "C0004",
            CATEGORY_SOCIAL_MEDIA to "C0005"
        )
    }
}
