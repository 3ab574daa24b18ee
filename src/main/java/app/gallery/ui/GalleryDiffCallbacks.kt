/*
 * Lets DiffUtil match media resources in a gallery list and decide when a row has changed.
 */
package app.gallery.ui

import androidx.recyclerview.widget.DiffUtil
import app.gallery.model.MediaResource

internal object GalleryDiffCallbacks {

    val diffCallback = object : DiffUtil.ItemCallback<MediaResource>() {
        override fun areItemsTheSame(oldItem: MediaResource, newItem: MediaResource): Boolean {
            // Rows are matched by source URI alone.
            return oldItem.sourceUri == newItem.sourceUri
        }

        override fun areContentsTheSame(oldItem: MediaResource, newItem: MediaResource): Boolean {
            return oldItem.album == newItem.album && oldItem.validationResult == newItem.validationResult
        }

        override fun getChangePayload(oldItem: MediaResource, newItem: MediaResource): Any? {
            // A changed validation result sends the new item as the payload for a partial rebind;
            // otherwise the default payload applies.
            return if (oldItem.validationResult == newItem.validationResult) {
                super.getChangePayload(oldItem, newItem)
            } else {
                newItem
            }
        }
    }
}
