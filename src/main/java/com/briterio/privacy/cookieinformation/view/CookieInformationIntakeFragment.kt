/*
 * Decides at this intake step whether to show the consent banner. When the fragment is visible as
 * its view is created, it asks the Module and either opens CookieInformationActivity or calls
 * moveToNextPage.
 */
package com.briterio.privacy.cookieinformation.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briterio.base.CoreApp
import com.briterio.base.IModule
import com.briterio.intake.IntakeFragment
import com.briterio.privacy.cookieinformation.Module

class CookieInformationIntakeFragment : IntakeFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A bare View stands in, because the fragment draws nothing of its own.
        return View(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If userVisibleHint is false at this point, neither branch runs here.
        if(userVisibleHint) {
            val module = CoreApp.from(requireContext()).getModuleFeature("com.briterio.privacy.cookieinformation", IModule::class.java) as Module
            if (module.shouldShowBanner()) {
                startActivity(Intent(view.context, CookieInformationActivity::class.java))
            } else {
                moveToNextPage()
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }
}
