package app.editor.listeners

import android.text.Editable
import android.text.TextWatcher
import com.fenriro.sdk.veui.ui.widget.AutoSizeEditText

internal class AutoSizeTextWatcher(
    private val editText: AutoSizeEditText
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        /*  save current text when it is modified by the user */
        with(editText) {
            // beforeTextChanged runs first, so l holds the text from before this edit.
            if (!ignoreTextChange) {
                defaultText = s.toString()
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        with(editText) {
            // m is read before it is cleared below, so the change skipped in beforeTextChanged is
            // skipped here too.
            if (!ignoreTextChange) {
                fitTextToView()
            }

            /*  reset the flag so that only a single change is skipped */
            ignoreTextChange = false
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
