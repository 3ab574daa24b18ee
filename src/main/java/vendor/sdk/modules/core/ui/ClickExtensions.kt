package vendor.sdk.modules.core.ui

import android.os.SystemClock
import android.view.View

/** A click runs [action] once; further clicks within [intervalMs] of it are ignored. */
fun View.setOneFireClickListener(intervalMs: Long = 1000L, action: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= intervalMs) {
            lastClickTime = now
            action(view)
        }
    }
}
