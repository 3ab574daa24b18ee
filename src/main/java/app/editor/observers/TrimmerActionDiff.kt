package app.editor.observers

import androidx.recyclerview.widget.DiffUtil
import app.media.util.CheckableData
import com.fenriro.sdk.veui.domain.TrimmerAction

internal object TrimmerActionDiff {
    val diffCallback: DiffUtil.ItemCallback<CheckableData> =
        object : DiffUtil.ItemCallback<CheckableData>() {
            override fun areItemsTheSame(oldItem: CheckableData, newItem: CheckableData): Boolean {
                // Matches by b of the TrimmerAction; non-TrimmerAction data throws
                // ClassCastException, and contents use full equality.
                return (oldItem.data as TrimmerAction).b ==
                    (newItem.data as TrimmerAction).b
            }

            override fun areContentsTheSame(oldItem: CheckableData, newItem: CheckableData): Boolean {
                return oldItem == newItem
            }
        }
}
