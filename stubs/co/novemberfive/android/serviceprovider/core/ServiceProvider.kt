// Stand-in for the co.novemberfive Android libraries, which are not served here. Written from the calls
// this app makes.
package co.novemberfive.android.serviceprovider.core

import co.novemberfive.android.serviceprovider.core.crashlogging.CrashLoggingService

/** Hands out the app's services by their class. */
object ServiceProvider {
    private val services: Map<Class<*>, Any> = mapOf(CrashLoggingService::class.java to CrashLoggingService())

    fun <T> get(service: Class<T>): T =
        service.cast(services[service] ?: throw IllegalArgumentException("No service " + service.name))
}
