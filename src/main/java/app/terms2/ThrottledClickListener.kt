package app.terms2

import android.os.SystemClock
import android.view.View

class ThrottledClickListener(
  private var intervalMs: Int = 1000,
  private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {

  private var lastClickTime: Long = 0

  override fun onClick(v: View) {
    // Ignored clicks do not reset the timer. With 1000 ms, a click at 5000 is accepted, a click at
    // 5600 is dropped, and a click at 6000 is accepted.
    if (SystemClock.elapsedRealtime() - lastClickTime < intervalMs) return
    lastClickTime = SystemClock.elapsedRealtime()
    onSafeCLick(v)
  }
}
