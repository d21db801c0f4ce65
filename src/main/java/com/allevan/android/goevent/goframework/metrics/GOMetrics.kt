package com.allevan.android.goevent.goframework.metrics

/**
 * One analytics event: its name and values. Made by the factories below and sent through
 * GOAnalyticsManager.sendMetrics.
 */
class GOMetrics(val name: String, val values: Map<String, String?> = emptyMap()) {

    override fun toString(): String = "$name $values"

    object Volunteer {
        @JvmStatic
        fun login(role: String?) = GOMetrics("volunteer_login", mapOf("role" to role))
    }

    object Artist {
        @JvmStatic
        fun artistDetails(id: String?, title: String?, source: String?) =
            GOMetrics("artist_details", mapOf("id" to id, "title" to title, "source" to source))

        @JvmStatic
        fun artistDetailLink(id: String?, url: String?, title: String?) =
            GOMetrics("artist_detail_link", mapOf("id" to id, "url" to url, "title" to title))
    }

    companion object {
        /** A screen shown, by its metrics view name (GOFragment.metricsViewName). */
        @JvmStatic
        fun screenView(viewName: String) = GOMetrics("screen_view", mapOf("view" to viewName))
    }
}
