/*
 * Supplies a shared DiffUtil callback for integer lists, where items match, and their contents
 * match, exactly when the values are equal.
 */
package app.media.editor.timeline.captions.ui.panel.items

import androidx.recyclerview.widget.DiffUtil

object IntDiffCallbacks {
    val intDiffCallback = object : DiffUtil.ItemCallback<Int>() {
        override fun areItemsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
    }
}
