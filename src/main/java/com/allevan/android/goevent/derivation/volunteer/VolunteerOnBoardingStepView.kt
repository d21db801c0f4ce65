/*
 * Supplies the volunteer onboarding step's button labels from string resources and shows no image
 * on the positive button. The text manager comes from the parent fragment's context when the view
 * is built.
 */
package com.allevan.android.goevent.derivation.volunteer

import com.allevan.android.goevent.R
import com.allevan.android.goevent.goframework.manager.GOTextManager
import com.allevan.android.goevent.modules.base.onboarding.step.fragment.OnboardingStepFragment
import com.allevan.android.goevent.modules.base.onboarding.step.view.OnboardingStepView

class VolunteerOnBoardingStepView(parentFragment: OnboardingStepFragment) : OnboardingStepView(parentFragment) {

    companion object {
        val TAG: String = VolunteerOnBoardingStepView::class.java.simpleName
    }

    private var textManager: GOTextManager? = null

    init {
        // The context is read only once, here. The fragment builds this view in onCreateView, when
        // it is attached.
        textManager = GOTextManager.from(parentFragment.context)
    }

    /**
     * Returns null when the text manager is null, which also holds for the positive text.
     */
    override fun getNegativeButtonText(): String? = textManager?.getString(R.string.onboarding_volunteer_cta_button_disable)

    override fun getPositiveButtonText(): String? = textManager?.getString(R.string.onboarding_volunteer_cta_button)

    /**
     * A null value means the positive button shows no image.
     */
    override fun getPositiveButtonImage(): String? = null

}
