package com.briterio.intake

import androidx.fragment.app.Fragment

import com.briterio.intake.view.IntakeActivity

/** A page of the intake. */
open class IntakeFragment : Fragment() {

    /** Moves the intake on; false when there is no later page or this page is not in the intake. */
    fun moveToNextPage(): Boolean = (activity as? IntakeActivity)?.moveToNextPage() ?: false
}
