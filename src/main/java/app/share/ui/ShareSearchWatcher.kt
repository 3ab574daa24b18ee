/*
 * Text watcher that forwards the search box's text to the share view model.
 */
package app.share.ui

import android.text.Editable
import android.text.TextWatcher
import com.selrevel.refactor.selrevel.share.ShareActivity

class ShareSearchWatcher(val activity: ShareActivity) :
    TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Runs a search on every change with the whole current text, not just the typed part.
        activity.viewModel.searchUser(s.toString())
    }

    override fun afterTextChanged(s: Editable?) {
        // No-op
    }
}
