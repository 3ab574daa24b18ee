/*
 * Shows paged Giphy stickers through Paging: items may be null placeholders, each cell is sized on
 * creation, and binding loads the small preview with Glide and sets the click that passes on the
 * original rendition.
 */
package unnamed

import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ly.img.android.pesdk.backend.decoder.ImageSource

/**
 * The Giphy page's grid: one square cell a sticker, [itemScale] times the base size, showing its small
 * rendition. A tapped sticker's original image goes to [listener] (the sticker tool makes it a sticker layer).
 */
class GiphyStickerAdapter(
    private val listener: ImageSourceListener,
    private val itemScale: Float,
) : PagingDataAdapter<GiphySticker, GiphyStickerAdapter.StickerHolder>(StickerDiff) {

    class StickerHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerHolder {
        /**
         * Height in pixels, for example 80dp times an itemScale of 1.5 at density 2 gives 240px;
         * the width fills the column.
         */
        val size = (BASE_SIZE_DP * itemScale * parent.resources.displayMetrics.density).toInt()
        val imageView = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return StickerHolder(imageView)
    }

    override fun onBindViewHolder(holder: StickerHolder, position: Int) {
        // getItem gives null for a placeholder that is not loaded yet, so each read below is
        // null-safe and such a cell shows nothing and takes no click.
        val sticker = getItem(position)
        holder.imageView.contentDescription = sticker?.title
        val preview = sticker?.images?.fixed_height_small?.url
        if (preview != null) {
            Glide.with(holder.imageView).load(preview).into(holder.imageView)
        } else {
            // Clearing cancels any load still running for the recycled view and empties it, so a
            // reused cell does not keep an old sticker.
            Glide.with(holder.imageView).clear(holder.imageView)
        }
        val original = sticker?.images?.original?.url
        if (original == null) {
            holder.imageView.setOnClickListener(null)
        } else {
            holder.imageView.setOnClickListener { listener.onImageSource(ImageSource.create(Uri.parse(original))) }
        }
    }

    private object StickerDiff : DiffUtil.ItemCallback<GiphySticker>() {
        override fun areItemsTheSame(oldItem: GiphySticker, newItem: GiphySticker) = oldItem.id == newItem.id
        /**
         * Contents compare by id too, so a sticker with an unchanged id is not rebound even if its
         * title or images changed.
         */
        override fun areContentsTheSame(oldItem: GiphySticker, newItem: GiphySticker) = oldItem.id == newItem.id
    }

    companion object {
        private const val BASE_SIZE_DP = 80f
    }
}
