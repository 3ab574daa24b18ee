/*
 * DiffUtil callback for checkable data of any type that uses equals for both identity and
 * contents. A toggled check state therefore reads as a removal plus an insertion.
 */
package app.camera.ui.diff

import androidx.recyclerview.widget.DiffUtil
import app.media.util.CheckableData

object LutItemDiff {
    val ITEM_CALLBACK = object : DiffUtil.ItemCallback<CheckableData<*>>() {

        override fun areContentsTheSame(
            oldItem: CheckableData<*>,
            newItem: CheckableData<*>
        ): Boolean = oldItem == newItem

        override fun areItemsTheSame(
            oldItem: CheckableData<*>,
            newItem: CheckableData<*>
        ): Boolean = oldItem == newItem
    }

}
