package com.allevan.android.goevent.derivation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.allevan.android.goevent.goframework.GOFragmentActivity

object FeatureHelper {

    /** An Intent that shows the GO fragment [clazz] with [args] on its own, above the current screen. */
    fun createModalFragmentActivity(context: Context?, clazz: Class<*>, args: Bundle?): Intent =
        GOFragmentActivity.newIntent(context, clazz, args)
}
