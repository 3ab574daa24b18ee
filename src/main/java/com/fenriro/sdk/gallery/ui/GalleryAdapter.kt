/*
 * Shows gallery media as thumbnail cells in a diffing RecyclerView list. A full bind stores the
 * item, shows a duration label only for videos, then lets the holder pick a thumbnail and
 * selection control from the item's validation result. Selection state lives in the adapter's
 * selectedItems and multiSelectEnabled, which holders read only when they refresh. Callers that
 * change either must rebind rows or send payload 1 for the change to appear. Clicks and long
 * clicks go to the constructor callbacks with the holder's current item.
 */
package com.fenriro.sdk.gallery.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.gallery.model.ImageGalleryResource
import app.gallery.model.MediaResource
import app.gallery.model.VideoGalleryResource
import app.gallery.ui.GalleryDiffCallbacks
import app.gallery.ui.SelectedGalleryResource
import app.gallery.ui.ViewHolderLongClickListener
import app.media.effects.ImageLoader
import app.media.util.DurationFormatter
import app.ui.anim.playAnimatorsTogether
import app.ui.anim.translateYRange
import app.ui.ext.setOneFirePerIntervalClickListener
import com.fenriro.sdk.core.data.MediaValidationResultType
import com.fenriro.sdk.core.ui.widget.RoundedImageView
import com.fenriro.sdk.gallery.ui.widget.RadioButtonWithNumber
import com.selrevel.R

internal class GalleryAdapter(
    private val imageLoader: ImageLoader,
    private val durationFormatter: DurationFormatter,
    private val clickCallback: (MediaResource) -> Unit,
    private val longClickCallback: (View, MediaResource) -> Unit
) : ListAdapter<MediaResource, GalleryAdapter.ViewHolder>(GalleryDiffCallbacks.diffCallback) {

    /**
     * Shared by all holders; each entry pairs a resource with its selectedIndex, which
     * updateSerialNumber shows as the badge number. Matching uses resource equality.
     */
    val selectedItems = mutableListOf<SelectedGalleryResource>()
    /**
     * Read only when a row is bound, so changing it does not alter rows already on screen until
     * they are rebound.
     */
    var multiSelectEnabled = false

    init {
        // Must be set before the adapter gets observers; the ids come from getItemId below.
        setHasStableIds(true)
    }

    /**
     * Folds the item's 128-bit UUID into one Long by XOR of its two halves; -1L is
     * RecyclerView.NO_ID.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position)?.let { item ->
            item.uuid.uuid.let { id ->
                id.leastSignificantBits xor id.mostSignificantBits
            }
        } ?: -1L
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let { item ->
            holder.item = item
            when (item) {
                is ImageGalleryResource -> {
                    // Recycled holders may have shown a video, so images must hide the label
                    // explicitly.
                    holder.containerView.findViewById<TextView>(R.id.durationLabelView).visibility = View.GONE
                }
                is VideoGalleryResource -> {
                    // Videos show their durationMs text, formatted by the injected formatter.
                    holder.containerView.findViewById<TextView>(R.id.durationLabelView).visibility = View.VISIBLE
                    holder.containerView.findViewById<TextView>(R.id.durationLabelView).text =
                        durationFormatter.format(item.durationMs)
                }
            }
            holder.bind(item)
            holder.updateMultiSelectState(multiSelectEnabled, true)
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // No payload means a full rebind, including the duration label.
        if (payloads.isNullOrEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Each payload is handled on its own; a MediaResource payload rebinds the thumbnail
            // and selection but leaves the duration label as it was. Payloads of any other kind
            // are ignored.
            payloads.forEach { payload ->
                when (payload) {
                    // 1 asks only for a refresh of the selection number
                    1 -> {
                        holder.updateSerialNumber()
                    }
                    is MediaResource -> {
                        holder.bind(item = payload)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with false gives the cell the parent's layout params without attaching
        // it; RecyclerView attaches it itself.
        val inflatedView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_gallery_thumbnail, parent, false)
        return ViewHolder(
            containerView = inflatedView,
            onItemClicked = { item -> clickCallback(item) },
            onItemLongClicked = longClickCallback
        )
    }

    inner class ViewHolder(
        val containerView: View,
        private val onItemClicked: (MediaResource) -> Unit,
        val onItemLongClicked: (View, MediaResource) -> Unit
    ) : RecyclerView.ViewHolder(containerView) {

        var item: MediaResource? = null

        /**
         * A pixel value; it is the downward offset the radio button takes when multi-select is on.
         */
        private val radioButtonHeight = containerView.context.resources.getDimension(R.dimen.gallery_radio_button_height)

        init {
            containerView.apply {
                setOneFirePerIntervalClickListener {
                    // A click before the first bind finds item null and is dropped.
                    item?.let { onItemClicked(it) }
                }
                // The listener receives the holder itself rather than an item, and
                // onItemLongClicked stays public so it can be reached from the holder.
                setOnLongClickListener(ViewHolderLongClickListener(this@ViewHolder))
            }
        }

        fun bind(item: MediaResource) {
            this.item = item
            // Which branch runs also decides whether the selection control can appear at all.
            when (item.validationResult) {
                null -> {
                    // No validation result yet: a neutral placeholder is shown and selection is
                    // hidden.
                    containerView.findViewById<RoundedImageView>(R.id.thumbnailImageView)
                        .setImageResource(R.drawable.bg_image_placeholder)
                    containerView.findViewById<FrameLayout>(R.id.selectRadioBtnContainer).visibility = View.GONE
                }
                // only the first validation result can be shown and selected
                MediaValidationResultType.values().first() -> {
                    containerView.findViewById<RoundedImageView>(R.id.thumbnailImageView).apply {
                        // Loads the item's sourceUri into the thumbnail and falls back to the
                        // error drawable if loading fails.
                        imageLoader.loadWithSize(
                            view = this,
                            uri = item.sourceUri,
                            errorResId = R.drawable.bg_image_placeholder_error
                        )
                    }
                    containerView.findViewById<FrameLayout>(R.id.selectRadioBtnContainer).visibility = View.VISIBLE
                    // The holder may be recycled from another item, so the adapter's current mode,
                    // checked state and number are applied again.
                    updateMultiSelectState(multiSelectEnabled, true)
                    updateSerialNumber()
                }
                else -> {
                    // Any other validation result shows the error drawable and hides the selection
                    // control.
                    containerView.findViewById<RoundedImageView>(R.id.thumbnailImageView)
                        .setImageResource(R.drawable.bg_image_placeholder_error)
                    containerView.findViewById<FrameLayout>(R.id.selectRadioBtnContainer).visibility = View.GONE
                }
            }
        }

        fun updateMultiSelectState(enable: Boolean, runAnimation: Boolean) {
            // With runAnimation true the end state is set at once; with false the button slides
            // over 250 ms instead.
            if (runAnimation) {
                containerView.findViewById<RadioButtonWithNumber>(R.id.selectRadioBtn).apply {
                    visibility = if (enable) View.VISIBLE else View.INVISIBLE
                    // On means visible and shifted down by radioButtonHeight; off means invisible
                    // and back at 0.
                    translationY = if (enable) {
                        radioButtonHeight
                    } else {
                        0f
                    }
                }
            } else {
                if (enable) {
                    containerView.findViewById<RadioButtonWithNumber>(R.id.selectRadioBtn).apply {
                        // Becomes visible as the slide starts, so it is seen moving from 0 down to
                        // radioButtonHeight.
                        playAnimatorsTogether(
                            translateYRange(0f, radioButtonHeight),
                            duration = 250L,
                            onStartAction = {
                                containerView.findViewById<RadioButtonWithNumber>(R.id.selectRadioBtn).visibility =
                                    View.VISIBLE
                            },
                            onEndAction = {},
                            startDelay = 0L,
                            onFinishAction = {}
                        )
                    }
                } else {
                    containerView.findViewById<RadioButtonWithNumber>(R.id.selectRadioBtn).apply {
                        // Slides from wherever it currently sits back to 0 and hides only when the
                        // slide ends.
                        playAnimatorsTogether(
                            translateYRange(translationY, 0f),
                            duration = 250L,
                            onStartAction = {},
                            onEndAction = {
                                containerView.findViewById<RadioButtonWithNumber>(R.id.selectRadioBtn).visibility =
                                    View.INVISIBLE
                            },
                            startDelay = 0L,
                            onFinishAction = {}
                        )
                    }
                }
            }
        }

        fun updateSerialNumber() {
            item?.let {
                // Reads the adapter's list at call time, so the result reflects the selection as
                // it is at this refresh.
                val isSelected = selectedItems.find { selectedResource ->
                    selectedResource.resource == it
                } != null
                containerView.findViewById<RadioButtonWithNumber>(R.id.selectRadioBtn).setChecked(isSelected)
                if (isSelected) {
                    // A selectedIndex of 3 shows "3"; an index of 0 or below, or a missing match,
                    // shows an empty badge.
                    val resourceSerialNumber =
                        selectedItems.find { selectedResource -> selectedResource.resource == item }?.selectedIndex ?: -1
                    containerView.findViewById<RadioButtonWithNumber>(R.id.selectRadioBtn).serialNumber =
                        when {
                            resourceSerialNumber > 0 -> {
                                resourceSerialNumber.toString()
                            }
                            else -> {
                                ""
                            }
                        }
                } else {
                    // Unselected rows clear any number left over from a previous item in a
                    // recycled holder.
                    containerView.findViewById<RadioButtonWithNumber>(R.id.selectRadioBtn).serialNumber = ""
                }

                // Requests a redraw so the new checked state and number are drawn.
                containerView.findViewById<RadioButtonWithNumber>(R.id.selectRadioBtn).invalidate()
            }
        }
    }

}
