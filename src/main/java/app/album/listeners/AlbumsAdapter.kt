/*
 * Shows Album values as item_album rows through a ListAdapter diffed by
 * AlbumDiffCallbacks.diffCallback. Every bind sets the title, count, click handler and thumbnail,
 * so a recycled row picks up the current album's values.
 */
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
import android.widget.ImageView
import android.widget.TextView

internal class AlbumsAdapter(
    private val imageLoader: ImageLoader,
    private val onAlbumClickedCallback: (Album) -> Unit,
) : ListAdapter<Album, AlbumsAdapter.AlbumViewHolder>(AlbumDiffCallbacks.diffCallback) {

    inner class AlbumViewHolder(
        val containerView: View,
    ) : RecyclerView.ViewHolder(containerView)

    init {
        /**
         * Without stable ids, row identity during list updates comes only from the diff callback.
         */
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
                // An empty title shows the untitled string resource instead.
                containerView.findViewById<TextView>(R.id.albumItemTitleView).text = title.ifEmpty {
                    containerView.context.getString(R.string.gallery_album_untitled)
                }
                containerView.findViewById<TextView>(R.id.albumItemImagesCountView).text = itemsCount.toString()

                // Here `this` is the bound Album; replacing the listener on each bind keeps clicks
                // pointed at the row's current album.
                containerView.setOnClickListener { onAlbumClickedCallback(this) }

                // Only albums marked VALID_FILE load their sourceUri; any other result sets the
                // error drawable directly, the same one passed to the loader as its placeholder.
                if (validationResult == MediaValidationResultType.VALID_FILE) {
                    imageLoader.loadWithSize(
                        view = containerView.findViewById<ImageView>(R.id.albumItemThumbnailView),
                        uri = sourceUri,
                        placeholderResId = R.drawable.bg_image_placeholder_error,
                    )
                } else {
                    containerView.findViewById<ImageView>(R.id.albumItemThumbnailView)
                        .setImageResource(R.drawable.bg_image_placeholder_error)
                }
            }
        }
    }
}
