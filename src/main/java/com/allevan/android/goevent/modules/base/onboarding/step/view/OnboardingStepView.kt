package com.allevan.android.goevent.modules.base.onboarding.step.view

import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.allevan.android.goevent.R
import com.allevan.android.goevent.goframework.manager.GOImageManager
import com.allevan.android.goevent.modules.base.onboarding.step.fragment.OnboardingStepFragment

/**
 * The view of an onboarding step: title, body, a positive button that calls the step and a
 * negative one that skips it. A button without text is hidden.
 */
open class OnboardingStepView(private val parentFragment: OnboardingStepFragment) :
        FrameLayout(parentFragment.requireContext()) {

    var titleTextView: TextView? = null
        private set
    var bodyTextView: TextView? = null
        private set

    fun inflateOnboardingView() {
        LayoutInflater.from(context).inflate(R.layout.onboarding_step_view, this, true)
        titleTextView = findViewById(R.id.onboarding_step_title)
        bodyTextView = findViewById(R.id.onboarding_step_body)

        val positiveButton = findViewById<Button>(R.id.onboarding_step_positive_button)
        bindButton(positiveButton, getPositiveButtonText()) { parentFragment.onPositiveButtonClicked() }
        getPositiveButtonImage()?.let { GOImageManager.from(context).getDesignDrawable(it) }?.let {
            positiveButton.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
        }
        bindButton(findViewById(R.id.onboarding_step_negative_button), getNegativeButtonText()) {
            parentFragment.proceedToNextStep()
        }
    }

    private fun bindButton(button: Button, text: String?, action: () -> Unit) {
        button.text = text
        button.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
        button.setOnClickListener { action() }
    }

    open fun getNegativeButtonText(): String? = null

    open fun getPositiveButtonText(): String? = null

    /**
     * Name of a design drawable shown beside the positive button's text, or null for none.
     */
    open fun getPositiveButtonImage(): String? = null
}
