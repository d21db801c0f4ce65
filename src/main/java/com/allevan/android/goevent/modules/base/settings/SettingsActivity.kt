/*
 * Lists one section for each identity provider that asks to be shown in settings, then the
 * modules' settings items sorted by order. Each section sits under an 18sp title, in a vertical
 * layout inside a scroll view. showSections rebuilds the whole list on resume, after every sign-in
 * callback, and whenever an Azure provider's preferences change while the screen is resumed. The
 * up button appears only when the modal extra is true, and it closes the screen.
 */
package com.allevan.android.goevent.modules.base.settings

import android.content.SharedPreferences
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.briterio.base.CoreApp
import com.briterio.base.R
import com.briterio.identityprovider.IdentityProvider
import com.briterio.identityprovider.IdentityProviderManager
import com.briterio.identityproviders.AzureIdentityProvider

/**
 * The settings: the identity providers shown in settings (a tap signs in or out), then the settings items
 * of the app's modules. Shown as a modal (with a close button) when PRESENT_AS_MODAL is set.
 */
class SettingsActivity : AppCompatActivity() {
    /**
     * Created in onCreate and emptied and refilled by every showSections call, so it must exist
     * before onResume runs.
     */
    private lateinit var sections: LinearLayout

    // A provider stores its identity in its preferences, also when a sign-out finishes in the background;
    // their listeners are called on the main thread.
    private val identityListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> showSections() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.core_settings_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(intent.getBooleanExtra(EXTRA_PRESENT_AS_MODAL, false))
        sections = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(sections) })
    }

    override fun onResume() {
        super.onResume()
        showSections()
        // Registered after the first rebuild and removed in onPause, so changes are watched only
        // while the screen is in front; a change made while paused shows at the next onResume.
        identityPrefs().forEach { it.registerOnSharedPreferenceChangeListener(identityListener) }
    }

    override fun onPause() {
        super.onPause()
        identityPrefs().forEach { it.unregisterOnSharedPreferenceChangeListener(identityListener) }
    }

    /**
     * Only AzureIdentityProvider instances contribute preferences here, so other providers refresh
     * the list only through the sign-in callback or a resume.
     */
    private fun identityPrefs() = IdentityProviderManager.providers.filterIsInstance<AzureIdentityProvider>().map { it.sharedPrefs }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Clearing first keeps repeated rebuilds from stacking duplicate sections.
     */
    private fun showSections() {
        sections.removeAllViews()
        IdentityProviderManager.providers.filter { it.showInSettings }.forEach { provider ->
            addSection(provider.title, providerView(provider))
        }
        CoreApp.from(this).getModules().flatMap { it.getSettingItems(this) }.sortedBy { it.order }.forEach {
            addSection(it.title, it.view)
        }
    }

    private fun addSection(title: String, view: View) {
        sections.addView(text(title).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f) })
        sections.addView(view)
    }

    private fun providerView(provider: IdentityProvider): View = LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        addView(text(provider.description))
        // The label is fixed when the view is built, so it changes only when showSections builds
        // the section again.
        addView(text(getString(if (provider.authenticated) R.string.core_settings_logout else R.string.core_settings_login)))
        setOnClickListener {
            if (provider.authenticated) {
                // Sign-out does not rebuild the list itself; the preferences listener or the next
                // resume does.
                provider.unauthenticate()
            } else {
                // The callback ignores the outcome and rebuilds either way, so the label shows
                // whatever authenticated reports afterwards.
                provider.authenticate(this@SettingsActivity) { _, _ -> showSections() }
            }
        }
    }

    private fun text(value: String) = TextView(this).apply {
        text = value
        // Converts 16dp to pixels: at density 2.0 this gives 32px on the sides and 16px at the top
        // and bottom.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
    }

    companion object {
        const val EXTRA_PRESENT_AS_MODAL = "com.allevan.android.goevent.gcframework.extra.PRESENT_AS_MODAL"
    }
}
