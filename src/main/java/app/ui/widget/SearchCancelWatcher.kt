/*
 * Text watcher for an EditorSearchView that shows its cancel button only while the query text is
 * non-empty.
 */
package app.ui.widget

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.fenriro.sdk.core.ui.widget.EditorSearchView
import com.selrevel.R

internal class SearchCancelWatcher(private val searchView: EditorSearchView) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val cancelView = searchView.findViewById<TextView>(R.id.editorSearchCancelButton)
        // Null and empty text both hide the button with GONE, which frees its layout space.
        cancelView.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
