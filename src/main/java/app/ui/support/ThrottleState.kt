package app.ui.support

import android.os.Handler
import android.os.Looper

class ThrottleState {
    val visibilityMap = mutableMapOf<Int, Boolean>()
    private val timestampMap = mutableMapOf<Int, Long>()
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    val mainHandler : Handler = Handler(Looper.getMainLooper())
}
