package unnamed

import android.util.Log

/**
 * The app's own log of what the user did, for its crash and support reports: screen views and other breadcrumbs,
 * keys set on the session (such as the account e-mail), failures with where they happened, and request statuses.
 * Everything goes to logcat under one tag; the keys are kept for later lines.
 */
object Logger {
    private const val TAG = "SelrevelLog"
    private val keys = LinkedHashMap<String, String>()

    /** A breadcrumb, e.g. "Viewed: login_screen". */
    @JvmStatic
    fun log(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun setKey(key: String, value: String) {
        synchronized(keys) { keys[key] = value }
        Log.i(TAG, "key $key = $value")
    }

    /** A failed step reported as an event (e.g. "sso_fail"), with its message and the function it happened in. */
    @JvmStatic
    fun event(name: String, message: String, where: String) {
        Log.w(TAG, "$name in $where: $message " + synchronized(keys) { keys.toString() })
    }

    /** An error with its cause, if any, and the function it happened in. */
    @JvmStatic
    fun logError(cause: Throwable?, message: String, where: String) {
        Log.e(TAG, "error in $where: $message " + synchronized(keys) { keys.toString() }, cause)
    }

    /** A request's status (its ordinal) with a prefix, under the caller's tag. */
    @JvmStatic
    fun logStatus(status: Int, prefix: String, tag: String) {
        Log.d(tag, prefix + status)
    }
}
