package com.briterio.intake

import android.content.Intent

import androidx.fragment.app.Fragment

import com.briterio.intake.view.IntakeActivity

/** A page of the intake. */
open class IntakeFragment : Fragment() {

    /** Moves the intake on; false when there is no later page or this page is not in the intake. */
    fun moveToNextPage(): Boolean = (activity as? IntakeActivity)?.moveToNextPage() ?: false

    /** A screen that the page opens is opened for a result, so that the intake moves on when the user comes back. */
    @Suppress("DEPRECATION")
    override fun startActivity(intent: Intent) = startActivityForResult(intent, OPENED_SCREEN)

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == OPENED_SCREEN) {
            moveToNextPage()
        }
    }

    private companion object {
        const val OPENED_SCREEN = 1
    }
}
