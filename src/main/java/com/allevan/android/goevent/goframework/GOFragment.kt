package com.allevan.android.goevent.goframework

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.allevan.android.goevent.goframework.manager.GOAnalyticsManager
import com.allevan.android.goevent.goframework.metrics.GOMetrics

/**
 * Base of the GO screens, shown by GOFragmentActivity.
 */
open class GOFragment : Fragment() {

    /** The name this screen is reported under when it shows; NO_ANALYTICS reports nothing. */
    open val metricsViewName: String
        get() = NO_ANALYTICS

    override fun onResume() {
        super.onResume()
        val name = metricsViewName
        if (name != NO_ANALYTICS) {
            GOAnalyticsManager.from(context).sendMetrics(GOMetrics.screenView(name))
        }
    }

    override fun onPause() {
        onFragmentInactive()
        super.onPause()
    }

    /** Called when this screen stops being the one shown. */
    open fun onFragmentInactive() {
    }

    /** Shows the GO fragment [clazz] with [args] in a new GO fragment host on top of [fragment]'s. */
    fun startFragment(fragment: Fragment, clazz: Class<*>, args: Bundle?) {
        fragment.startActivity(GOFragmentActivity.newIntent(fragment.requireContext(), clazz, args))
    }

    companion object {
        const val NO_ANALYTICS = "NO_ANALYTICS"
    }
}
