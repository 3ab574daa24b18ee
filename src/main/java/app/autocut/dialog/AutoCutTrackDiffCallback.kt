/*
 * Diffs checkable RecyclerView items: two items are the same when their wrapped data is equal, and
 * their contents also require an equal checked flag.
 */
package app.autocut.dialog

import androidx.recyclerview.widget.DiffUtil
import app.media.util.CheckableData

class AutoCutTrackDiffCallback : DiffUtil.ItemCallback<CheckableData<*>>() {

    override fun areItemsTheSame(oldItem: CheckableData<*>, newItem: CheckableData<*>): Boolean {
        return oldItem.data == newItem.data
    }

    override fun areContentsTheSame(oldItem: CheckableData<*>, newItem: CheckableData<*>): Boolean {
        return oldItem.data == newItem.data && oldItem.checked == newItem.checked
    }

    override fun getChangePayload(
        oldItem: CheckableData<*>,
        newItem: CheckableData<*>
    ): Any? {
        // A change to the checked flag alone yields the payload true, so the row can rebind
        // partially; any other change returns null and gets a full rebind.
        return if (oldItem.checked != newItem.checked) true else null
    }
}
