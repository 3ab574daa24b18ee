/*
 * Keeps the interest field to one line, resizes its text on each edit, then passes the new text to
 * interestView.d and reports through interestView.c whether the text is non-empty.
 */
package app.editor.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.effects.ui.LineLimitTextWatcher
import app.editor.util.applyAdaptiveTextSize
import com.fenriro.sdk.veui.ui.widget.InterestView
import com.selrevel.R

internal class InterestTextWatcher(
    private val interestView: InterestView,
    view: View
) :
        LineLimitTextWatcher(
            view as AppCompatEditText,
            1
        ) {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)
        (interestView.d(R.id.interestEditView) as AppCompatEditText).apply {
            applyAdaptiveTextSize(this, s)
        }
        interestView.e()

        //handle interest and ready listeners
        interestView.d?.onText(s?.toString())

        // Null and empty text both count as not correct, so clearing the field sends false.
        val isCorrect = !s.isNullOrEmpty()
        interestView.c?.onFlag(isCorrect)
    }
}
