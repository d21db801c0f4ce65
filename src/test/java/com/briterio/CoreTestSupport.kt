/*
 * Small Robolectric helpers shared by tests: waiting for background work, reading logged
 * analytics, opening preferences, and finding or clicking views by text. Clicks idle the main
 * looper so posted work has run before the caller asserts.
 */
package com.briterio

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.View

import org.robolectric.RuntimeEnvironment

import com.briterio.base.analytics.BriterioAnalytics

import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** Waits, within bounds, for work on Dispatchers.IO and the main thread to reach [condition]. */
fun waitFor(condition: () -> Boolean) {
    // At most 500 tries with 10 ms sleeps, about five seconds, before failing.
    repeat(500) {
        ShadowLooper.idleMainLooper()
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("Condition not reached")
}

/**
 * Only the message of each line logged under the analytics tag.
 */
fun analyticsEvents(): List<String> = ShadowLog.getLogsForTag(BriterioAnalytics.TAG).map { it.msg }

fun prefs(name: String): SharedPreferences =
    RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)

fun click(view: View) {
    view.performClick()
    ShadowLooper.idleMainLooper()
}

fun findText(activity: Activity, text: String): List<View> =
    ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }

/**
 * single() throws unless exactly one view matches.
 */
fun clickText(activity: Activity, text: String) = click(findText(activity, text).single())
