/*
 * Selects the tapped quiz row at its adapter position read at tap time, ignoring taps on
 * placeholder entries.
 */
package com.fenriro.sdk.veui.ui.interaction

import android.view.View
import app.editor.interactions.QuizAdapter
import app.editor.interactions.QuizParams

internal class QuizItemClickListener(
    private val item: QuizParams,
    private val adapter: QuizAdapter,
    private val holder: QuizAdapter.QuizViewHolder
) : (View) -> Unit {
    override fun invoke(v: View) {
        if (!item.isPlaceholder) {
            adapter.selectPosition(holder.adapterPosition)
        }
    }
}
