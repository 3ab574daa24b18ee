package app.editor.observers

import androidx.recyclerview.widget.DiffUtil
import app.media.util.CheckableData
import com.fenriro.sdk.ve.domain.VideoRecordRange

object VideoRangeDiff {
    val diffCallback: DiffUtil.ItemCallback<CheckableData> =
        object : DiffUtil.ItemCallback<CheckableData>() {
            override fun areItemsTheSame(
                oldItem: CheckableData,
                newItem: CheckableData
            ): Boolean {
                // Matches items by a_4 of their VideoRecordRange; data of any other type makes the
                // cast throw.
                return (oldItem.data as VideoRecordRange).a_4 ==
                        (newItem.data as VideoRecordRange).a_4
            }

            override fun areContentsTheSame(
                oldItem: CheckableData,
                newItem: CheckableData
            ): Boolean = oldItem == newItem

            override fun getChangePayload(
                oldItem: CheckableData,
                newItem: CheckableData
            ): Any? {
                // A payload is sent only when the check state changed; a null payload makes the
                // holder rebind fully.
                if (oldItem.isChecked == newItem.isChecked) {
                    return null
                }

                return newItem
            }
        }
}
