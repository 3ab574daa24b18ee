/*
 * A diff callback for checkable video ranges. It matches rows by media id, rebinds them on any
 * change in equality, and sends the new item as the payload whenever the checked state differs.
 */
package app.editor.observers

import androidx.recyclerview.widget.DiffUtil
import app.media.util.CheckableData
import com.fenriro.sdk.ve.domain.VideoRecordRange

object VideoRangeDiff : DiffUtil.ItemCallback<CheckableData<VideoRecordRange>>() {
    override fun areItemsTheSame(
        oldItem: CheckableData<VideoRecordRange>,
        newItem: CheckableData<VideoRecordRange>
    ): Boolean {
        // Matches items by the media id of their VideoRecordRange.
        return oldItem.data.mediaId == newItem.data.mediaId
    }

    override fun areContentsTheSame(
        oldItem: CheckableData<VideoRecordRange>,
        newItem: CheckableData<VideoRecordRange>
    ): Boolean = oldItem == newItem

    /**
     * Returning null when checked is unchanged causes a full rebind. When checked flips, for
     * example from false to true, newItem arrives as the payload so the holder can update only
     * that part.
     */
    override fun getChangePayload(
        oldItem: CheckableData<VideoRecordRange>,
        newItem: CheckableData<VideoRecordRange>
    ): Any? {
        if (oldItem.checked == newItem.checked) {
            return null
        }

        return newItem
    }
}
