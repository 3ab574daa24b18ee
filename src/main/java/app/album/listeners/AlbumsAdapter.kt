package app.album.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.gallery.model.Album
import app.media.effects.ImageLoader
import com.fenriro.sdk.core.data.MediaValidationResultType
import com.selrevel.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_album.view.*

internal class AlbumsAdapter(
    private val imageLoader: ImageLoader,
    private val onAlbumClickedCallback: (Album) -> Unit,
) : ListAdapter<Album, AlbumsAdapter.AlbumViewHolder>(AlbumDiffCallbacks.diffCallback) {

    // Implements LayoutContainer so the synthetic view lookups on containerView resolve against
    // this row's inflated view.
    inner class AlbumViewHolder(
        override val containerView: View,
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer

    init {
        // Rows have no stable ids, so change detection rests only on the diff callbacks.
        setHasStableIds(false)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AlbumViewHolder = AlbumViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_album, parent, false)
    )

    override fun onBindViewHolder(
        holder: AlbumViewHolder,
        position: Int,
    ) {
        with(holder) {
            getItem(position)?.run {
                // An empty title falls back to the localized untitled label.
                containerView.albumItemTitleView.text = _title.ifEmpty {
                    containerView.context.getString(R.string.gallery_album_untitled)
                }
                containerView.albumItemImagesCountView.text = _itemsCount.toString()

                // Rebound on every bind, so a recycled row always reports the album it now shows.
                containerView.setOnClickListener { onAlbumClickedCallback(this) }

                // Only valid files load a thumbnail; any other validation result shows the error
                // placeholder directly.
                if (_validationResult == MediaValidationResultType.VALID_FILE) {
                    imageLoader.loadWithSize(
                        imageView = containerView.albumItemThumbnailView,
                        url = _sourceUri,
                        placeholderResId = R.drawable.bg_image_placeholder_error,
                    )
                } else {
                    containerView.albumItemThumbnailView
                        .setImageResource(R.drawable.bg_image_placeholder_error)
                }
            }
        }
    }
}
