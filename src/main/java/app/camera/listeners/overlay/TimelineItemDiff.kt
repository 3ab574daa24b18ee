package app.camera.listeners.overlay

import androidx.recyclerview.widget.DiffUtil
import app.camera.controls.CheckableSimpleGalleryResource

object TimelineItemDiff {

    val ITEM_CALLBACK = object : DiffUtil.ItemCallback<CheckableSimpleGalleryResource>() {

        override fun areContentsTheSame(
            oldItem: CheckableSimpleGalleryResource,
            newItem: CheckableSimpleGalleryResource
        ): Boolean = oldItem == newItem

        // Identity is the title resource, so an item whose other fields change is updated in
        // place.
        override fun areItemsTheSame(
            oldItem: CheckableSimpleGalleryResource,
            newItem: CheckableSimpleGalleryResource
        ): Boolean = oldItem.data.titleRes == newItem.data.titleRes
    }

}
