package com.briterio.base.analytics

/** The app's analytics: the event tracker and the user properties sent along with events. */
object Analytics {
    private val analytics = BriterioAnalytics()
    private val environment = AnalyticsEnvironment()

    fun getAnalytics(): BriterioAnalytics = analytics

    fun getAnalyticsEnvironment(): AnalyticsEnvironment = environment
}
