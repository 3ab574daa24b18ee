/*
 * DiffUtil callback for toggle options that uses equals for both identity and contents. Any change
 * to an option therefore reads as a removal plus an insertion, not an in-place update.
 */
package app.camera.ui.diff

import androidx.recyclerview.widget.DiffUtil
import app.camera.controls.ToggleOption2

object CameraItemDiff {
    val ITEM_CALLBACK = object : DiffUtil.ItemCallback<ToggleOption2>() {

        override fun areContentsTheSame(
            oldItem: ToggleOption2,
            newItem: ToggleOption2
        ): Boolean = oldItem == newItem

        override fun areItemsTheSame(
            oldItem: ToggleOption2,
            newItem: ToggleOption2
        ): Boolean = oldItem == newItem
    }

}
