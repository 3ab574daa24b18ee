/*
 * A diff callback for checkable aspect settings that treats two entries as the same row only when
 * they are fully equal.
 */
package app.editor.observers

import androidx.recyclerview.widget.DiffUtil
import app.media.util.CheckableData
import com.fenriro.sdk.ve.data.aspect.AspectSettings

object TrimmerItemDiff : DiffUtil.ItemCallback<CheckableData<AspectSettings>>() {
    override fun areItemsTheSame(oldItem: CheckableData<AspectSettings>, newItem: CheckableData<AspectSettings>): Boolean {
        // Identity and contents use the same test, so a changed entry is seen as a removal plus an
        // insertion, never an in-place change.
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: CheckableData<AspectSettings>, newItem: CheckableData<AspectSettings>): Boolean {
        return oldItem == newItem
    }
}
