/*
 * Adds to the line-limited watcher a flag on questionView.b after each change: true for non-empty
 * text, false for null or empty; the limit is editUpdateRequests.
 */
package app.editor.listeners

import android.widget.EditText
import app.effects.ui.LineLimitTextWatcher
import com.fenriro.sdk.veui.ui.widget.QuestionView

internal class QuestionTextWatcher(
    private val questionView: QuestionView,
    editTextField: EditText,
    editUpdateRequests: Int
) : LineLimitTextWatcher(
    editTextField,
    editUpdateRequests
) {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)
        val isCorrect = !s.isNullOrEmpty()
        questionView.b?.onFlag(isCorrect)
    }

}
