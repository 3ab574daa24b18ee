package app.editor.observers

import androidx.recyclerview.widget.DiffUtil
import app.media.util.CheckableData

object TrimmerItemDiff {
    val diffCallback: DiffUtil.ItemCallback<CheckableData> =
        object : DiffUtil.ItemCallback<CheckableData>() {
            override fun areItemsTheSame(oldItem: CheckableData, newItem: CheckableData): Boolean {
                // Both checks use equals, so any difference makes a different item rather than a
                // changed one.
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: CheckableData, newItem: CheckableData): Boolean {
                return oldItem == newItem
            }
        }
}
