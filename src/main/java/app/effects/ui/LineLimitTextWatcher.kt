/*
 * Caps an EditText at maxLines: beforeTextChanged snapshots the text, and onTextChanged restores
 * that snapshot whenever the edit pushes lineCount past the limit.
 */
package app.effects.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.lang.ref.WeakReference

open class LineLimitTextWatcher(
    owner: EditText,
    private val maxLines: Int
) : TextWatcher {

    private var lastText = ""
    /**
     * Held weakly, so once the EditText is collected the watcher does nothing.
     */
    protected val ownerRef = WeakReference(owner)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        lastText = s.toString()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        ownerRef.get()?.apply {
            if (lineCount > maxLines) {
                // The caret goes one before where the rejected edit left it, clamped to the
                // snapshot: caret 10 over 8 characters gives pos 9, clamped to 8.
                val pos = selectionStart - 1
                setText(
                    lastText.toCharArray(),
                    0,
                    lastText.length
                )
                // keep the cursor within the restored text
                setSelection(
                    if (pos >= text.length) {
                        text.length
                    } else {
                        pos
                    }
                )
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

}
