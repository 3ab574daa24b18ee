/*
 * Passes each change of the suggestions search text to the view model.
 */
package app.usersuggestions

import android.text.Editable
import android.text.TextWatcher
import com.selrevel.refactor.usersuggestions.UserSuggestionsActivity

class UserSuggestionsTextWatcher(private val activity: UserSuggestionsActivity): TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // The whole current text is written on every keystroke; the watcher starts no request
        // itself, so any reaction happens where searchQuery is read.
        activity.viewModel.searchQuery.value = charSequence.toString()
    }

    override fun afterTextChanged(editable: Editable) {}
}
