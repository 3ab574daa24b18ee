package app.album.listeners

import androidx.recyclerview.widget.DiffUtil
import app.gallery.model.Album

internal object AlbumDiffCallbacks {
    val diffCallback: DiffUtil.ItemCallback<Album> = object: DiffUtil.ItemCallback<Album>() {
        // Identity check: an equal but newly built Album counts as a different item.
        override fun areItemsTheSame(oldItem: Album, newItem: Album): Boolean = (oldItem === newItem)

        override fun areContentsTheSame(oldItem: Album, newItem: Album): Boolean = (oldItem == newItem)
    }
}
