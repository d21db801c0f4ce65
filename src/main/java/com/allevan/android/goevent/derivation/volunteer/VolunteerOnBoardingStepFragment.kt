/*
 * Shows an onboarding step that asks the user to log in as a volunteer. It listens to
 * VolunteerHelper from attach until either a notification or detach. The positive button opens
 * VolunteerLoginFragment in a modal activity. When any notification arrives, the fragment stops
 * listening and moves to the next step on the UI thread.
 */
package com.allevan.android.goevent.derivation.volunteer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allevan.android.goevent.R
import com.allevan.android.goevent.derivation.FeatureHelper
import com.allevan.android.goevent.goframework.manager.GOTextManager
import com.allevan.android.goevent.goframework.util.GOAppInfo
import com.allevan.android.goevent.modules.base.onboarding.step.fragment.OnboardingStepFragment
import java.util.Locale
import java.util.Observable
import java.util.Observer

class VolunteerOnBoardingStepFragment : OnboardingStepFragment(), Observer {

    /**
     * Both fields are null until onAttach and onCreateView set them.
     */
    private var textManager: GOTextManager? = null
    private var stepView: VolunteerOnBoardingStepView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        textManager = GOTextManager.from(context)
        // Unsubscribed in update(), once a login result arrives, or in onDetach().
        VolunteerHelper.getInstance().addObserver(this)
    }

    override fun onDetach() {
        super.onDetach()
        // Removing an observer that update() already removed does nothing on java.util.Observable.
        VolunteerHelper.getInstance().deleteObserver(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view needs the fragment to read its context.
        stepView = VolunteerOnBoardingStepView(this)
        stepView?.inflateOnboardingView()
        return stepView
    }

    override fun bindFragmentContent() {
        super.bindFragmentContent()

        stepView?.run {
            // The project name is put into the title's format string. Locale.US keeps formatting
            // fixed. If textManager is null, the format string is empty and so is the title. The
            // cast throws if the fragment has no context.
            titleTextView?.text = String.format(
                    Locale.US,
                    textManager?.getString(R.string.onboarding_volunteer_title_explanation) ?: "",
                    GOAppInfo.getProjectName(this@VolunteerOnBoardingStepFragment.context as Context))
            bodyTextView?.text = textManager?.getString(R.string.onboarding_volunteer_body_explanation)
        }

    }

    /**
     * An existing volunteer login counts as having this step's permission.
     */
    override fun hasPermission(context: Context) = VolunteerHelper.getInstance().isLogin(context)

    override fun onPositiveButtonClicked() {
        super.onPositiveButtonClicked()

        val args = Bundle()
        // The login fragment receives IS_ONBOARDING=true in its arguments.
        args.putBoolean("IS_ONBOARDING", true)

        FeatureHelper.createModalFragmentActivity(context, VolunteerLoginFragment::class.java, args).let {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // When the fragment is detached, context is null and nothing starts.
            context?.startActivity(it)
        }
    }

    /**
     * Every notification is treated as the signal to advance, whatever its arg. Removing the
     * observer first means one attach yields at most one advance.
     */
    override fun update(o: Observable?, arg: Any?) {
        VolunteerHelper.getInstance().deleteObserver(this)

        // Notifications may arrive on any thread, so the step change is posted to the UI thread.
        // It is dropped if there is no activity.
        activity?.runOnUiThread {
            proceedToNextStep()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
