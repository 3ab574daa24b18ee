/*
 * Shows media resources as thumbnails in a RecyclerView, diffing list updates through the shared
 * diff callback. Each bind stores the resource on its holder, shows a duration label only for
 * videos, and picks the thumbnail from the resource's validation result. Taps on the image pass
 * the holder's current resource to the click callback, throttled by the one-fire-per-interval
 * listener.
 */
package com.fenriro.sdk.gallery.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.gallery.model.ImageGalleryResource
import app.gallery.model.MediaResource
import app.gallery.model.VideoGalleryResource
import app.gallery.ui.GalleryDiffCallbacks
import app.gallery.ui.binding.GalleryItemBinding
import app.media.effects.ImageLoader
import app.media.util.DurationFormatter
import app.ui.ext.setOneFirePerIntervalClickListener
import com.fenriro.sdk.core.data.MediaValidationResultType
import com.selrevel.R

/**
 * Renders selected gallery items as thumbnails
 */
internal class GallerySelectedItemsAdapter(
    private val imageLoader: ImageLoader,
    private val durationFormatter: DurationFormatter,
    private val clickCallback: (MediaResource) -> Unit,
) :
    ListAdapter<MediaResource, RecyclerView.ViewHolder>(GalleryDiffCallbacks.diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            GalleryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), clickCallback
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).run {
            // A null item returns early and leaves the holder showing whatever it last displayed.
            val galleryItem = getItem(position) ?: return
            // Set first so the click listener created in the holder reports the resource now bound
            // to this recycled row.
            item = galleryItem
            when (galleryItem) {
                is ImageGalleryResource -> binding.title.visibility = View.GONE
                is VideoGalleryResource -> {
                    binding.title.run {
                        visibility = View.VISIBLE
                        text = durationFormatter.format(galleryItem.durationMs)
                    }
                }
            }
            val validationResult = galleryItem.validationResult
            // No result yet shows the neutral placeholder; only VALID starts an image load, which
            // itself falls back to the error drawable if loading fails, and every other result
            // shows the error drawable directly.
            if (validationResult == null) {
                binding.thumbnail.setImageResource(R.drawable.bg_image_placeholder)
            } else {
                when (validationResult) {
                    MediaValidationResultType.VALID -> {
                        imageLoader.loadWithSize(
                            binding.thumbnail,
                            galleryItem.sourceUri,
                            errorResId = R.drawable.bg_image_placeholder_error
                        )
                    }
                    else -> binding.thumbnail.setImageResource(R.drawable.bg_image_placeholder_error)
                }
            }
        }
    }

    override fun getItemId(position: Int): Long {
        val item = getItem(position) ?: return RecyclerView.NO_ID
        // Folds the 128-bit UUID into a 64-bit id by XORing its halves, for example halves 0x5 and
        // 0x3 give 0x6, so two different UUIDs can yield the same id.
        return item.uuid.uuid.run { mostSignificantBits xor leastSignificantBits }
    }

    internal inner class ViewHolder(
        val binding: GalleryItemBinding,
        onItemClicked: (MediaResource) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.image.setOneFirePerIntervalClickListener {
                // The item is null until the first bind, so a tap before that does nothing.
                item?.also(onItemClicked)
            }
        }

        /**
         * Reassigned on every bind because holders are reused across positions.
         */
        var item: MediaResource? = null
    }
}
