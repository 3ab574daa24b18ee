package app.util.logging.crash

import android.util.Log

/**
 * Records a handled failure that should not stop the screen; it goes to the log.
 */
fun reportException(throwable: Throwable) {
    Log.e("CrashReports", throwable.message, throwable)
}
