package com.briterio.intake.view

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.briterio.base.CoreApp
import com.briterio.base.IModule
import com.briterio.base.R
import com.briterio.base.view.CoreActivity
import com.briterio.identityprovider.IdentityProviderManager
import com.briterio.privacy.cookieinformation.view.CookieInformationIntakeFragment

/**
 * The first screen: the intake pages of the registered identity providers, then the cookie consent page
 * when that module is registered. It closes after the last page, at once when there is none.
 */
class IntakeActivity : CoreActivity() {
    private lateinit var pages: List<Class<out Fragment>>
    private lateinit var pager: ViewPager

    // Pages are added to the adapter as the intake reaches them: a page is not shown before the ones
    // ahead of it have moved on.
    private var reached = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pages = IdentityProviderManager.providers.flatMap { it.getIntakeSteps(this) }
            .sortedBy { it.order }
            .map { it.fragment } +
            listOfNotNull(CookieInformationIntakeFragment::class.java.takeIf {
                CoreApp.from(this).getModuleFeature(COOKIE_INFORMATION, IModule::class.java) != null
            })
        if (pages.isEmpty()) {
            finish()
            return
        }
        reached = savedInstanceState?.getInt(STATE_REACHED) ?: 1
        pager = ViewPager(this)
        pager.id = R.id.core_intake_pager
        @Suppress("DEPRECATION")
        pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {
            override fun getCount() = minOf(reached, pages.size)

            override fun getItem(position: Int): Fragment =
                supportFragmentManager.fragmentFactory.instantiate(classLoader, pages[position].name)
        }
        setContentView(pager)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_REACHED, reached)
    }

    /** Shows the next page; after the last one the intake closes and this returns false. */
    fun moveToNextPage(): Boolean {
        val next = pager.currentItem + 1
        if (next >= pages.size) {
            finish()
            return false
        }
        reached = maxOf(reached, next + 1)
        pager.adapter?.notifyDataSetChanged()
        pager.currentItem = next
        // The pager made the page while it was off screen, with a false user-visible hint: it gets a
        // new view now that it is the page shown. (Detached and attached in one transaction, it would not.)
        supportFragmentManager.findFragmentByTag("android:switcher:${pager.id}:$next")?.let { page ->
            supportFragmentManager.beginTransaction().detach(page).commitNow()
            supportFragmentManager.beginTransaction().attach(page).commitNow()
        }
        return true
    }

    companion object {
        private const val COOKIE_INFORMATION = "com.briterio.privacy.cookieinformation"
        private const val STATE_REACHED = "reached"
    }
}
