/*
 * Search-box watcher that turns each text change into a new suggestion query on the fragment's
 * view model.
 */
package app.chat.newmessage

import android.text.Editable
import android.text.TextWatcher
import com.selrevel.chat.newmessage.NewMessageFragment

class NewMessageTextWatcher(
    private val fragment:NewMessageFragment
) : TextWatcher {
    /**
     * The query is stored before getSuggestions runs so that the fetch uses the current text;
     * every change starts one fetch.
     */
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        fragment.viewModel.searchQuery=charSequence.toString()
        fragment.viewModel.getSuggestions()
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(editable: Editable) {
    }
}
