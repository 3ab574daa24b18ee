/*
 * Forwards the text to callback after each edit, except while the EditText has a tag set.
 */
package app.task

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class UntaggedTextWatcher(
    private val editText: EditText,
    private val callback: (String) -> Unit
): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // Setting any tag before a programmatic change and clearing it afterwards keeps that
        // change from reaching callback.
        if (editText.tag == null) {
            callback(s.toString())
        }
    }
}
