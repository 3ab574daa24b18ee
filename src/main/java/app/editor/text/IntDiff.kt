/*
 * A diff callback for lists of Int values, where the value itself is both the row's identity and
 * its contents.
 */
package app.editor.text

import androidx.recyclerview.widget.DiffUtil

object IntDiff {
    val diffCallback: DiffUtil.ItemCallback<Int> = object : DiffUtil.ItemCallback<Int>() {
        override fun areItemsTheSame(
            oldItem: Int,
            newItem: Int
        ): Boolean {
            // Equal numbers count as the same row, so DiffUtil cannot tell duplicates in one list
            // apart.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: Int,
            newItem: Int
        ): Boolean {
            return oldItem == newItem
        }
    }
}
