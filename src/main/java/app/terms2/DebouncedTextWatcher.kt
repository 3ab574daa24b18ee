/*
 * Calls the callback with the text once typing pauses. Each afterTextChanged cancels the pending
 * timer and starts a new one, so only the last edit within a one-second quiet window reaches the
 * callback.
 */
package app.terms2

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher

class DebouncedTextWatcher(private val callback: (query: String) -> Unit) : TextWatcher {
  private var debounceTimer: CountDownTimer? = null

  override fun afterTextChanged(editable: Editable?) {
    debounceTimer?.cancel()
    debounceTimer = DebounceTimer(callback, editable).start()
  }

  private class DebounceTimer(
    private val callback: (query: String) -> Unit,
    private val editable: Editable?
  ) :
    CountDownTimer(1000, 1500) {
    override fun onFinish() {
      callback(editable.toString())
    }

    override fun onTick(millisUntilFinished: Long) {

    }
  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

  }
}
