/*
 * A diff callback for checkable trimmer actions. Rows are matched by nameResId and rebound when
 * the wrapped CheckableData differs by equals.
 */
package app.editor.observers

import androidx.recyclerview.widget.DiffUtil
import app.media.util.CheckableData
import com.fenriro.sdk.veui.domain.TrimmerAction

internal object TrimmerActionDiff {
    val callback: DiffUtil.ItemCallback<CheckableData<TrimmerAction>> =
        object : DiffUtil.ItemCallback<CheckableData<TrimmerAction>>() {
            // Two different actions that share a nameResId would be treated as one row and
            // animated as a change.
            override fun areItemsTheSame(oldItem: CheckableData<TrimmerAction>, newItem: CheckableData<TrimmerAction>): Boolean {
                // Matches by the action's name; contents use full equality.
                return oldItem.data.nameResId == newItem.data.nameResId
            }

            override fun areContentsTheSame(oldItem: CheckableData<TrimmerAction>, newItem: CheckableData<TrimmerAction>): Boolean {
                return oldItem == newItem
            }
        }
}
