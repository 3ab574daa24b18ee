/*
 * Shows a browsable list of tracks and categories in a RecyclerView, turning each BrowserItem into
 * one of three row layouts and sending user actions to an ActionCallback. ListAdapter diffs
 * submitted lists with TrackDiffUtil, getItemViewType picks a layout number, onCreateViewHolder
 * builds a TrackViewHolder or CategoryViewHolder for it, and onBindViewHolder hands the item to
 * that holder's bind. Each holder stores its bound item in itemView.tag, so click listeners set up
 * once at creation act on whichever item is bound at tap time. Track rows also launch a coroutine
 * that checks local files and fades out unusable ones, and onViewRecycled cancels it.
 */
package com.fenriro.sdk.garnerex.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.garnerex.callbacks.PlaybackSeekListener
import app.garnerex.callbacks.TrackDiffUtil
import app.garnerex.state.BrowserItem
import app.media.effects.ImageLoader
import app.ui.ext.BaseViewHolder
import app.ui.anim.layoutInflater
import app.ui.ext.setOneFirePerIntervalClickListener
import app.media.util.DurationFormatter
import app.media.util.TrackValidator
import com.airbnb.lottie.LottieAnimationView
import com.fenriro.sdk.garnerex.domain.TrackSource
import com.fenriro.sdk.core.data.TrackDataValidationResult
import com.selrevel.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * minTrackDuration is passed, with each local track's uri, to trackDataValidator when a track row
 * is bound.
 */
class GarneRexAdapter(
    private val imageLoader: ImageLoader,
    internal val actionCallback: ActionCallback,
    private val durationFormatter: DurationFormatter,
    private val trackDataValidator: TrackValidator,
    private val minTrackDuration: Long,
) : ListAdapter<BrowserItem, RecyclerView.ViewHolder>(TrackDiffUtil.trackDiffCallback) {

    init {
        // Ids come from getItemId, so RecyclerView can match rows across list updates by id
        // instead of by position.
        setHasStableIds(true)
    }

    // View types: 1 = track, 2 = root category, 3 = subcategory
    override fun getItemViewType(position: Int): Int = when (val item = currentList[position]) {
        is BrowserItem.CategoryItem -> {
            // Root categories and subcategories both use CategoryViewHolder and differ only in the
            // layout inflated for them.
            if (item.trackCategory.isRootCategory) 2 else 3
        }

        is BrowserItem.TrackItem -> 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder from onCreateViewHolder extends BaseViewHolder<Any>, and each bind casts
        // the item back to its own type, so getItemViewType and onCreateViewHolder must keep the
        // same number-to-holder mapping.
        val baseVh = holder as BaseViewHolder<Any>
        val item = currentList[position]
        baseVh.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.context.layoutInflater()
        return when (viewType) {
            1 -> TrackViewHolder(
                inflater.inflate(
                    R.layout.item_track,
                    parent,
                    false
                )
            )

            2 -> CategoryViewHolder(
                inflater.inflate(
                    R.layout.item_category,
                    parent,
                    false
                )
            )

            3 -> CategoryViewHolder(
                inflater.inflate(
                    R.layout.item_subcategory,
                    parent,
                    false
                )
            )

            else -> throw IllegalArgumentException("Unknown viewType")
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val vh = holder as BaseViewHolder<Any>
        super.onViewRecycled(vh)
        when (vh) {
            is GarneRexAdapter.TrackViewHolder -> {
                // Cancelling the pending check stops a result for the old item from changing the
                // row once it is reused for another item; nulling it leaves the holder without a
                // scope until a bind starts a new check.
                vh.validationJob?.cancel()
                vh.validationJob = null
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // The id follows the item's hashCode, so two items count as the same row only while their
        // hash codes match.
        return currentList[position].hashCode().toLong()
    }

    /**
     * Receives the actions raised by the rows; onDismiss and onRetry are not called anywhere in
     * this adapter.
     */
    interface ActionCallback {
        fun onTrackUseClicked(item: BrowserItem.TrackItem)
        fun onTrackPlayClicked(item: BrowserItem.TrackItem)
        fun onTrackPauseClicked(item: BrowserItem.TrackItem)
        fun onSeekTo(position: Long)
        fun onSeekStarted()
        fun onSeekStopped()
        fun onDismiss()
        fun onCategoryClicked(item: BrowserItem.CategoryItem)
        fun onTrackCancelClicked(item: BrowserItem.TrackItem)
        fun onRetry()
    }

    inner class TrackViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
        init {
            // The button's action follows the track's source, not its playing state: a REMOTE
            // track calls onTrackPlayClicked and a LOCAL one calls onTrackPauseClicked.
            itemView.findViewById<TextView>(R.id.trackUseBtn).setOneFirePerIntervalClickListener {
                (itemView.tag as? BrowserItem.TrackItem)?.let { item ->
                    when (item.durationTrackData.source) {
                        TrackSource.REMOTE -> actionCallback.onTrackPlayClicked(item)
                        TrackSource.LOCAL -> actionCallback.onTrackPauseClicked(item)
                    }
                }
            }
            // A tap elsewhere on the row calls onTrackUseClicked; until bind sets the tag, the
            // cast gives null and the tap is ignored.
            itemView.setOneFirePerIntervalClickListener {
                (itemView.tag as? BrowserItem.TrackItem)?.let { item ->
                    actionCallback.onTrackUseClicked(item)
                }
            }
            itemView.findViewById<AppCompatSeekBar>(R.id.trackSeekBar).apply {
                // The seek listener receives the whole adapter rather than a single callback.
                setOnSeekBarChangeListener(PlaybackSeekListener(this@GarneRexAdapter))
            }

            itemView.findViewById<ImageView>(R.id.trackDownloadingCancelButton)
                .setOneFirePerIntervalClickListener {
                    (itemView.tag as? BrowserItem.TrackItem)?.let { item ->
                        actionCallback.onTrackCancelClicked(item)
                    }
                }
        }

        /**
         * Holds the scope of this holder's latest validation; cancelling the scope also stops the
         * coroutine it launched.
         */
        var validationJob: CoroutineScope? = null

        override fun bind(data: Any) {
            val trackItem = (data as BrowserItem.TrackItem)
            itemView.isActivated = trackItem.isPlaying
            itemView.findViewById<AppCompatSeekBar>(R.id.trackSeekBar).apply {
                visibility = if (trackItem.isPlaying) View.VISIBLE else View.GONE
                // The seek bar's max is the track duration in milliseconds, so a 3-minute track
                // gives a max of 180000.
                max = trackItem.durationTrackData.durationMs.toInt()
            }
            itemView.tag = trackItem

            itemView.findViewById<TextView>(R.id.trackUseBtn).tag = trackItem.durationTrackData
            itemView.findViewById<TextView>(R.id.trackName).text =
                trackItem.durationTrackData.title
            itemView.findViewById<TextView>(R.id.trackDuration).text =
                durationFormatter.format(trackItem.durationTrackData.durationMs)

            // The row is first reset to playable and the download state is applied afterwards, so
            // while downloading the use button stays hidden even though setPlayable just showed
            // it.
            setPlayable(true)
            itemView.isActivated = trackItem.isPlaying
            itemView.findViewById<AppCompatSeekBar>(R.id.trackSeekBar).visibility =
                if (trackItem.isPlaying) View.VISIBLE else View.GONE
            val isDownloading = trackItem.isDownloading
            itemView.findViewById<TextView>(R.id.trackUseBtn).visibility =
                if (isDownloading) View.GONE else View.VISIBLE
            itemView.findViewById<ImageView>(R.id.trackDownloadingCancelButton).visibility =
                if (isDownloading) View.VISIBLE else View.GONE
            itemView.findViewById<LottieAnimationView>(R.id.trackDownloadingAnimationView)
                .apply {
                    visibility = if (isDownloading) View.VISIBLE else View.GONE
                    if (isDownloading) {
                        playAnimation()
                    } else {
                        cancelAnimation()
                    }
                }
            // validate track
            if (!trackItem.isDownloading && !trackItem.isPlaying) {
                val track = trackItem.durationTrackData
                // Any earlier check on this holder is cancelled before the new one starts, so an
                // older item's result cannot overwrite this row.
                validationJob?.cancel()
                // A fresh scope on the Main dispatcher means setPlayable touches the views on the
                // main thread once the IO work returns.
                val scope = CoroutineScope(Dispatchers.Main)
                validationJob = scope
                scope.launch {
                    // Only LOCAL tracks are checked: the validator reads track.uri with
                    // minTrackDuration off the main thread, and the track is playable only on
                    // ACCEPTABLE, while REMOTE tracks always pass.
                    val validationOk = withContext(Dispatchers.IO) {
                        if (track.source == TrackSource.LOCAL) {
                            trackDataValidator.validate(track.uri, minTrackDuration) == TrackDataValidationResult.ACCEPTABLE
                        } else {
                            true
                        }
                    }
                    setPlayable(validationOk)
                }
            }
        }

        /**
         * Playable shows the duration and use button at full opacity; unplayable swaps the
         * duration for the error icon, hides the use button and fades the row to alpha 0.4.
         */
        private fun setPlayable(isPlayable: Boolean) {
            itemView.findViewById<TextView>(R.id.trackDuration).visibility =
                if (isPlayable) View.VISIBLE else View.GONE
            itemView.findViewById<ImageView>(R.id.trackErrorImage).visibility =
                if (isPlayable) View.GONE else View.VISIBLE
            itemView.findViewById<TextView>(R.id.trackUseBtn).visibility =
                if (isPlayable) View.VISIBLE else View.GONE
            itemView.findViewById<ConstraintLayout>(R.id.trackItemParentView).alpha =
                if (isPlayable) 1.0f else 0.4f
        }
    }

    inner class CategoryViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
        init {
            // The category is read from the tag at tap time, so the listener always acts on the
            // item bound most recently.
            itemView.setOneFirePerIntervalClickListener {
                (itemView.tag as? BrowserItem.CategoryItem)?.let { item ->
                    actionCallback.onCategoryClicked(item)
                }
            }
        }

        override fun bind(data: Any) {
            val categoryItem = (data as BrowserItem.CategoryItem)
            itemView.tag = categoryItem
            val imageView = itemView.findViewById<ImageView>(R.id.categoryImageView)
            imageLoader.loadWithSize(
                imageView,
                categoryItem.trackCategory.imageUri,
                R.drawable.ic_category_placeholder
            )
            // Both category layouts must contain categoryImageView and categoryName, because the
            // same holder binds them.
            itemView.findViewById<TextView>(R.id.categoryName).text = categoryItem.trackCategory.title
        }
    }
}
