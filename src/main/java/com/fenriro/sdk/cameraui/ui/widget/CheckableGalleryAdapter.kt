/*
 * Shows gallery items as checkable thumbnails in a ListAdapter that uses TimelineItemDiff. bind
 * fills each holder's CheckableThumbView with a duration label for videos, then either a loaded
 * thumbnail for valid files or a fixed drawable otherwise, then the check state and a scale
 * animation, and finally stores the item in the container's tag. The click listener is set once
 * per holder. It reads that tag and the holder's validFile flag, both refreshed on every bind, to
 * choose between showing a snackbar, doing nothing, or calling onSelectItemCallback.
 */
package com.fenriro.sdk.cameraui.ui.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import vendor.sdk.modules.cameraui.providers.utils.formatDuration
import app.camera.control2.loadThumb
import app.camera.controls.CheckableSimpleGalleryResource
import app.camera.listeners.overlay.TimelineItemDiff
import app.media.effects.ImageLoader
import app.media.io.item.EmptyMediaItem
import app.media.io.item.VideoMediaItem
import app.media.util.DurationFormatter
import app.ui.anim.showSnackbarRes
import app.ui.ext.BaseViewHolder
import vendor.sdk.modules.core.ui.setOneFireClickListener
import com.fenriro.sdk.core.data.MediaValidationResultType
import com.fenriro.sdk.core.ui.widget.BorderedImageView
import com.fenriro.sdk.core.ui.widget.ThrobberView
import com.selrevel.R

internal class CheckableGalleryAdapter(
    private val imageLoader: ImageLoader?,
    private val timeFormatter: DurationFormatter?,
    private val onSelectItemCallback: (CheckableSimpleGalleryResource) -> Unit
) : ListAdapter<CheckableSimpleGalleryResource, CheckableGalleryAdapter.ViewHolder>(TimelineItemDiff) {

    companion object {
        @DrawableRes
        private val PLACEHOLDER_THUMB = R.drawable.bg_image_placeholder_error

        @DrawableRes
        private val EMPTY_THUMB = R.drawable.bg_empty_gallery_thumb
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_simple_gallery_thumb, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(view: View) : BaseViewHolder<CheckableSimpleGalleryResource>(view) {

        /**
         * Per-holder cache of container child views keyed by id, filled lazily by
         * findCachedViewById so repeated binds skip findViewById.
         */
        private val viewCache = LinkedHashMap<Int, View>()

        /**
         * Validity of the item last bound, read later by the click listener.
         */
        private var validFile: Boolean = true

        init {
            // Example: an invalid non-empty file shows the invalid-file snackbar, and an empty
            // item passes through even when it is not valid. A checked item that is uncheckable is
            // ignored, and anything else is handed to onSelectItemCallback.
            containerView.setOneFireClickListener {
                (containerView.tag as? CheckableSimpleGalleryResource)?.let {
                    if (!validFile && it.data !is EmptyMediaItem) {
                        showSnackbarRes(containerView, R.string.background_effect_invalid_file)
                    } else {
                        if (!(it.checked && it.uncheckable)) {
                            onSelectItemCallback(it)
                        }
                    }
                }
            }
        }

        override fun bind(data: CheckableSimpleGalleryResource) {
            val thumbView = findCachedViewById<CheckableThumbView>(R.id.checkableThumbView)
            val resourceData = data.data

            if (resourceData is VideoMediaItem) {
                thumbView.findCachedViewById<TextView>(R.id.durationView).text =
                    timeFormatter?.format(resourceData.duration)
            }

            // Any validation result other than VALID_FILE counts as invalid, which also turns off
            // thumbnail loading and the duration label below.
            validFile = resourceData.validationResultType == MediaValidationResultType.VALID_FILE

            // The label's text is set only for videos, so hiding it for other items stops a
            // recycled holder from showing an earlier video's duration.
            thumbView.findCachedViewById<TextView>(R.id.durationView).isVisible = resourceData is VideoMediaItem && validFile

            if (validFile) {
                // The throbber is hidden whether loading succeeds or fails. A null imageLoader
                // skips loading and leaves the throbber as it was.
                imageLoader?.loadThumb(
                    uri = resourceData.sourceUri,
                    imageView = thumbView.findCachedViewById(R.id.thumbImageView),
                    placeholder = PLACEHOLDER_THUMB,
                    onLoadSuccess = {
                        containerView.findViewById<ThrobberView>(R.id.checkableThumbTrobber).isVisible = false
                    },
                    onLoadFailed = {
                        containerView.findViewById<ThrobberView>(R.id.checkableThumbTrobber).isVisible = false
                    }
                )
            } else {
                // Empty items get the empty-gallery drawable, and other invalid files get the
                // error placeholder.
                thumbView.findCachedViewById<BorderedImageView>(R.id.thumbImageView).setImageResource(
                    if (resourceData is EmptyMediaItem) {
                        EMPTY_THUMB
                    } else {
                        PLACEHOLDER_THUMB
                    }
                )

                containerView.findViewById<ThrobberView>(R.id.checkableThumbTrobber).isVisible = false
            }

            // setResource resets the scale to unselectedScale, so on each bind the animation below
            // starts from there and grows to selectedScale over 200 ms only for checked items.
            thumbView.setResource(data)
            thumbView.animate().apply {
                val scale =
                    if (thumbView.galleryResource.checked) thumbView.selectedScale else thumbView.unselectedScale
                scaleX(scale)
                scaleY(scale)
                setDuration(200L)
                start()
            }

            // Set last so the click listener sees the item whose views were just bound.
            containerView.tag = data
        }

        // Looks up a view in the container once and caches it by id
        @Suppress("UNCHECKED_CAST")
        private fun <T : View?> findCachedViewById(@IdRes id: Int): T {
            return (viewCache[id] ?: containerView.findViewById<View>(id)?.also { viewCache[id] = it }) as T
        }
    }
}
