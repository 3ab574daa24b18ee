package app.album.listeners

import androidx.recyclerview.widget.DiffUtil
import app.gallery.model.Album

internal object AlbumDiffCallbacks {
    val diffCallback: DiffUtil.ItemCallback<Album> = object: DiffUtil.ItemCallback<Album>() {
        // Equality check: an equal but newly built Album counts as the same item.
        override fun areItemsTheSame(oldItem: Album, newItem: Album): Boolean = (oldItem == newItem)

        override fun areContentsTheSame(oldItem: Album, newItem: Album): Boolean = (oldItem == newItem)
    }
}
