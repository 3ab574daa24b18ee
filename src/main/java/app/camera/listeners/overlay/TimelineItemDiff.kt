package app.camera.listeners.overlay

import androidx.recyclerview.widget.DiffUtil
import app.camera.controls.CheckableSimpleGalleryResource

object TimelineItemDiff : DiffUtil.ItemCallback<CheckableSimpleGalleryResource>() {

    override fun areContentsTheSame(
        oldItem: CheckableSimpleGalleryResource,
        newItem: CheckableSimpleGalleryResource
    ): Boolean = oldItem == newItem

    // Identity is the media's source uri, so an item whose check state changes is updated in
    // place.
    override fun areItemsTheSame(
        oldItem: CheckableSimpleGalleryResource,
        newItem: CheckableSimpleGalleryResource
    ): Boolean = oldItem.data.sourceUri == newItem.data.sourceUri
}
