package app.utils

import android.util.Log

/** Logs a caught exception with its stack trace, for failures the app carries on after. */
fun Throwable.logException() {
    Log.e("AppException", message ?: "", this)
}
