package app.drafts

import androidx.recyclerview.widget.DiffUtil
import com.fenriro.sdk.core.data.Draft

object DraftDiff {
    @JvmField
    val callback: DiffUtil.ItemCallback<Draft> = object : DiffUtil.ItemCallback<Draft>() {
        override fun areItemsTheSame(oldItem: Draft, newItem: Draft): Boolean {
            // Items match by creation time alone, so a draft whose other fields change is updated in place.
            return oldItem.creationTimestampMs == newItem.creationTimestampMs
        }

        override fun areContentsTheSame(oldItem: Draft, newItem: Draft): Boolean {
            return oldItem == newItem
        }
    }
}
