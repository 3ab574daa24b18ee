package app.editor.listeners

import android.text.Editable
import android.widget.EditText
import app.effects.ui.LineLimitTextWatcher
import app.editor.util.applyPollTextSize
import com.selrevel.R

/**
 * The line limit comes from the interaction_poll_answer_lines_limit integer resource.
 */
internal class PollAnswerTextWatcher(
    textField: EditText
) : LineLimitTextWatcher(
    textField, textField.context.resources.getInteger(R.integer.interaction_poll_answer_lines_limit)
) {

    override fun afterTextChanged(s: Editable?) {
        super.afterTextChanged(s)
        // Sizing is skipped once ownerRef yields no field; s is the text after this edit.
        val textField = ownerRef.get() ?: return
        textField.applyPollTextSize(s)
    }

}
