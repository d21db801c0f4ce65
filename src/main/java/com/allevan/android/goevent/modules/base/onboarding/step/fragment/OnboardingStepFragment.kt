package com.allevan.android.goevent.modules.base.onboarding.step.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * One step of the onboarding: a screen that asks for something (a permission, a login) with a
 * positive and a negative button. The step is its own screen; moving on ends it.
 */
abstract class OnboardingStepFragment : Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindFragmentContent()
    }

    /**
     * Fills the step's view; called once the view exists.
     */
    open fun bindFragmentContent() {}

    /**
     * True when what the step asks for is already granted.
     */
    abstract fun hasPermission(context: Context): Boolean

    open fun onPositiveButtonClicked() {}

    /**
     * Leaves the step. No onboarding flow follows it, so its screen ends.
     */
    fun proceedToNextStep() {
        activity?.finish()
    }
}
