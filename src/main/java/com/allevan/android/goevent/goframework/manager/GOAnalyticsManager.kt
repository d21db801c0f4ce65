package com.allevan.android.goevent.goframework.manager

import android.content.Context
import android.util.Log
import com.allevan.android.goevent.goframework.metrics.GOMetrics

/**
 * Sends the app's analytics events. There is no analytics server here: events are logged and the
 * last ones are kept in memory.
 */
class GOAnalyticsManager private constructor() {

    fun sendMetrics(metrics: GOMetrics) {
        Log.i(TAG, metrics.toString())
        synchronized(events) {
            events.add(metrics)
            if (events.size > MAX_EVENTS) events.removeAt(0)
        }
    }

    companion object {
        private const val TAG = "GOAnalyticsManager"
        private const val MAX_EVENTS = 50
        private val instance = GOAnalyticsManager()
        private val events = ArrayList<GOMetrics>()

        fun from(context: Context?): GOAnalyticsManager = instance

        /** The last events sent, oldest first. */
        fun lastEvents(): List<GOMetrics> = synchronized(events) { events.toList() }
    }
}
