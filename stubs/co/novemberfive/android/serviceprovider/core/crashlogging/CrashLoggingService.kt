// Stand-in for the co.novemberfive Android libraries, which are not served here. Written from the calls
// this app makes.
package co.novemberfive.android.serviceprovider.core.crashlogging

import android.util.Log

/** Crash reporting: there is no crash reporting service here, so exceptions are written to the log. */
class CrashLoggingService {
    fun logException(exception: Throwable?) {
        Log.e("CrashLogging", "Logged exception", exception)
    }
}
