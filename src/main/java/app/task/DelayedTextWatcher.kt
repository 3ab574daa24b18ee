/*
 * Debounces edits to a TextView. Each onTextChanged cancels the pending run, and the
 * afterTextChanged that follows schedules it delayMillis later, so only a pause in typing delivers
 * the text. Detaching the view from its window drops any pending run and unregisters the attach
 * listener, so no callback fires after detach.
 */
package app.task

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

class DelayedTextWatcher(
    private val delayMillis: Long,
    private val callback: (String) -> Unit,
    private val textView: TextView
): TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        textView.postDelayed(postRunnable, delayMillis)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        textView.removeCallbacks(postRunnable)
    }

    private val postRunnable = Runnable {
        // Reads the view's text when the run fires, rather than the Editable seen at scheduling
        // time, so the latest content is sent.
        textView.text?.let {
            callback(it.toString())
        }
    }

    private val attachListener: View.OnAttachStateChangeListener =
        object: View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) = Unit
            override fun onViewDetachedFromWindow(view: View) {
                textView.removeCallbacks(postRunnable)
                textView.removeOnAttachStateChangeListener(attachListener)
            }
        }

    /**
     * Must follow attachListener's declaration, since properties initialize top to bottom.
     */
    init {
        textView.addOnAttachStateChangeListener(attachListener)
    }
}
