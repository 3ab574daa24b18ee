/*
 * Applies the line limit editUpdateRequests to the quiz field and calls quizView.k() after each
 * change; the view must be an AppCompatEditText or construction throws.
 */
package app.editor.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.effects.ui.LineLimitTextWatcher
import com.fenriro.sdk.veui.ui.widget.QuizView

internal class QuizTextWatcher(
    private val quizView: QuizView,
    view: View,
    editUpdateRequests: Int
) : LineLimitTextWatcher(
    view as AppCompatEditText, editUpdateRequests
) {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)
        quizView.k()
    }
}
