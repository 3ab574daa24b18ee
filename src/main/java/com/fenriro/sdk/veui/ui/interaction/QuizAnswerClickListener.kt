/*
 * Handles a tap on a quiz answer that is not a placeholder. In edit mode it appends the holder's
 * entry again to the adapter list. Otherwise it blanks the answer field, marks the entry as a
 * placeholder and switches the holder into editing.
 */
package com.fenriro.sdk.veui.ui.interaction

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.editor.interactions.QuizAdapter
import app.editor.interactions.QuizParams
import com.selrevel.R

internal class QuizAnswerClickListener(
    private val item: QuizParams,
    private val adapter: QuizAdapter,
    private val holder: QuizAdapter.QuizViewHolder,
) : (View) -> Unit {
    override fun invoke(v: View) {
        if (!item.isPlaceholder) {

            val oldIsEditMode = adapter.isEditable()
            if (oldIsEditMode) {
                val oldAdapterPosition = holder.adapterPosition
                // The indices check skips the append when the holder has no valid adapter
                // position.
                if (adapter.isEditable() && oldAdapterPosition in adapter.currentList.indices) {
                    adapter.currentList
                        .plus(adapter.currentList[oldAdapterPosition])
                        .let(adapter::submitList)
                }
            } else {
                holder.itemView.findViewById<AppCompatEditText>(R.id.answerEditView)
                    .setText("")
                adapter.currentList[holder.adapterPosition].isPlaceholder = true
                holder.setEditMode(true)
            }
            // A selected answer passes selection to the first entry that is neither a placeholder
            // nor selected; indexOfFirst yields -1 when none exists.
            if (item.isSelected) {
                val nextIndex = adapter.currentList.indexOfFirst {
                    !it.isPlaceholder && !it.isSelected
                }
                adapter.selectPosition(nextIndex)
            }
        }
    }
}
