/*
 * Shows the search bar's clear control only while the text is non-empty, and only afterTextChanged
 * does any work.
 */
package app.music.library.search.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.garnerex.databinding.SearchBarBinding

class SearchTextWatcher(private val holder: SearchBarBinding) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val isEmpty = s.isNullOrEmpty()
        // GONE rather than INVISIBLE, so the hidden control takes no layout space, and null text
        // counts as empty.
        holder.clearView.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }
}
