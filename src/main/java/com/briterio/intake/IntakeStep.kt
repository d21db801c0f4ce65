package com.briterio.intake

import androidx.fragment.app.Fragment

/**
 * A page of the intake: [fragment] shown at its [order] among the pages; [showOnce] and [skippable]
 * describe the page.
 */
class IntakeStep(
    val order: Int,
    val showOnce: Boolean,
    val skippable: Boolean,
    val fragment: Class<out Fragment>
)
