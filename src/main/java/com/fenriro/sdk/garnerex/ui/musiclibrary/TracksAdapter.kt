/*
 * Displays music library tracks in a RecyclerView, optionally followed by one footer row for
 * loading more. DiffCallback matches tracks by id and returns a payload when only the playing
 * state flips; onBindViewHolder then restyles the row and animates its translation instead of
 * rebinding text and cover. A full bind sets text, cover, fixed translations and the download
 * controls from the playing and downloading flags. The externally set loadState decides what the
 * footer shows, and setListeners routes each row's taps to trackCallback with the track from the
 * latest bind.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import android.animation.ValueAnimator
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.garnerex.databinding.LoadingBinding
import app.garnerex.databinding.PlayerControlsBinding
import app.music.library.observers.TrackProgressUpdateListener
import app.music.library.observers.TrackSelectionListener
import garnerex.musiclibrary.model.MusicLibraryItem
import app.video.sdk.common.core.ext.formatDuration
import app.video.sdk.common.core.ext.loadImage
import app.media.effects.ImageLoader
import app.video.sdk.media.ext.setOneFireClickListener
import app.media.util.DurationFormatter
import com.fenriro.sdk.garnerex.ui.MusicLibraryViewModel
import com.selrevel.R

/**
 * Tracks adapter
 *
 * @param hasMore if true adapter will add view at the end of list and call [onLoadMore] callback
 * @param fullSpan if true will set full span for all items. valid only for StaggeredGridLayoutManager
 * @param onLoadMore user's tap callback
 */
internal class TracksAdapter constructor(
    private val imageLoader: ImageLoader,
    private val selectionListener: TrackSelectionListener? = null,
    private val trackCallback: TrackCallback,
    private val durationFormatter: DurationFormatter,
    private val hasMore: Boolean = false,
    private val fullSpan: Boolean = false,
    private val onLoadMore: () -> Unit,
) : ListAdapter<MusicLibraryItem.Track, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Read only while binding the footer; assigning it does not notify the adapter, so the footer
     * reflects a new state only at its next bind.
     */
    var loadState: MusicLibraryViewModel.ViewState = MusicLibraryViewModel.ViewState.Ready

    /**
     * A viewType of 0 builds a track row; any other value builds the footer, which receives
     * onLoadMore for its button.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_TRACK) {
            val viewBinding = inflater.inflate(R.layout.item_music_library_track, parent, false)
            TrackViewHolder(PlayerControlsBinding.bind(viewBinding))
        } else {
            val viewBinding = inflater.inflate(R.layout.item_music_library_load_more, parent, false)
            ReposLoadStateViewHolder(LoadingBinding.bind(viewBinding), onLoadMore)
        }
    }

    /**
     * Left empty because RecyclerView calls the payload overload below, which this class
     * overrides, so all binding happens there.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Precondition: fullSpan is only valid when the RecyclerView uses
        // StaggeredGridLayoutManager, since other layout params fail this cast.
        if (fullSpan) {
            (holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
        }
        if (holder is TrackViewHolder) {
            val item = getItem(position)
            // DiffCallback supplies a payload when isPlaying flips for the same id; in that case
            // text and cover stay as already bound and only selection styling, animation and
            // listeners are redone.
            val withCallback = payloads.isNotEmpty()

            if (withCallback) {
                val resources = holder.binding.root.resources
                val fromX: Float
                val toX: Float

                // Starting playback animates from the start translation to the end one; stopping
                // runs the same pair in reverse.
                if (item.isPlaying) {
                    holder.showSelected()
                    fromX = resources.getDimension(R.dimen.music_library_accept_start_translation)
                    toX = resources.getDimension(R.dimen.music_library_accept_end_translation)
                } else {
                    holder.showUnselected()
                    fromX = resources.getDimension(R.dimen.music_library_accept_end_translation)
                    toX = resources.getDimension(R.dimen.music_library_accept_start_translation)
                }

                holder.animateTranslation(fromX, toX)
                // Listeners are rebound so taps report the new item instance carrying the updated
                // isPlaying.
                setListeners(this, holder.binding, item)

            } else {

                with(holder.binding) {
                    val resources = root.resources

                    title.text = item.durationTrackData.artist
                    subtitle.text = item.durationTrackData.title
                    trackLength.text = durationFormatter.format(item.durationTrackData.duration)
                    // The cover URL gets a fixed 256 by 256 size query appended; loading uses two
                    // drawable resources, a pixel rounding from dimens and an 8000 ms timeout.
                    imageLoader.loadImage(
                        trackCover,
                        Uri.parse("${item.durationTrackData.coverUrl}?w=${256}&h=${256}"),
                        R.drawable.bg_music_library_track_placeholder,
                        R.drawable.ic_music_library_track_default,
                        rounding = resources.getDimensionPixelSize(R.dimen.music_library_track_image_rounding),
                        timeoutMs = 8000
                    )
                    // A full bind jumps straight to the translation where the partial-bind
                    // animation would end, so both paths agree on the resting position.
                    if (item.isPlaying) {
                        holder.showSelected()
                        trackBookmark.translationX = resources.getDimension(R.dimen.music_library_accept_end_translation)
                        buttonsContainer.translationX = resources.getDimension(R.dimen.music_library_accept_end_translation)

                        // Download controls are set here only for the playing row; for other rows
                        // showUnselected resets them to accept-only, which keeps recycled holders
                        // from showing stale cancel or progress views.
                        if (item.isDownloading) {
                            holder.binding.trackAccept.visibility = View.GONE
                            holder.binding.trackCancel.visibility = View.VISIBLE
                            holder.binding.downloadProgress.visibility = View.VISIBLE
                        } else {
                            holder.binding.trackAccept.visibility = View.VISIBLE
                            holder.binding.trackCancel.visibility = View.GONE
                            holder.binding.downloadProgress.visibility = View.GONE
                        }
                    } else {
                        holder.showUnselected()
                        trackBookmark.translationX = resources.getDimension(R.dimen.music_library_accept_start_translation)
                        buttonsContainer.translationX = resources.getDimension(R.dimen.music_library_accept_start_translation)
                    }
                }
                setListeners(this, holder.binding, item)
            }

        } else if (holder is ReposLoadStateViewHolder) {
            // The load-more button is visible only in TracksLoaded; the other three states hide
            // it.
            with(holder.binding.loadMore) {
                visibility = when (loadState) {
                    MusicLibraryViewModel.ViewState.Loading -> View.GONE
                    MusicLibraryViewModel.ViewState.LoadingMore -> View.GONE
                    MusicLibraryViewModel.ViewState.TracksLoaded -> View.VISIBLE
                    MusicLibraryViewModel.ViewState.Ready -> View.GONE
                }
            }

            // The progress bar is visible only in LoadingMore, so Loading and Ready hide both
            // footer views.
            with(holder.binding.progressBar) {
                visibility = when (loadState) {
                    MusicLibraryViewModel.ViewState.Loading -> View.GONE
                    MusicLibraryViewModel.ViewState.LoadingMore -> View.VISIBLE
                    MusicLibraryViewModel.ViewState.TracksLoaded -> View.GONE
                    MusicLibraryViewModel.ViewState.Ready -> View.GONE
                }
            }
        }
    }

    /**
     * The footer counts only when hasMore is set and at least one track exists, so an empty list
     * shows no footer. Example: 10 tracks give 11 items.
     */
    override fun getItemCount() = if (hasMore && currentList.isNotEmpty()) {
        super.getItemCount() + 1
    } else {
        super.getItemCount()
    }

    /**
     * With hasMore, the last position is the footer. Example: 10 tracks, itemCount 11, so position
     * 10 is the footer and getItem is never called for it.
     */
    override fun getItemViewType(position: Int) = if (hasMore && position >= (itemCount - 1)) {
        VIEW_TYPE_LOAD_MORE_LOADING
    } else {
        VIEW_TYPE_TRACK
    }

    inner class TrackViewHolder(val binding: PlayerControlsBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Does not touch the accept, cancel or progress visibility; the caller sets those from the
         * downloading flag.
         */
        fun showSelected() {
            binding.background.setBackgroundColor(binding.root.resources.getColor(R.color.musicLibraryTrackBackgroundGray))
            binding.trackProgress.show()
            binding.playStopView.setImageResource(R.drawable.ic_music_library_stop)
        }

        /**
         * Resets the download controls to accept-only in addition to the white background, hidden
         * progress and play icon.
         */
        fun showUnselected() {
            binding.background.setBackgroundColor(binding.root.resources.getColor(R.color.musicLibraryTrackBackgroundWhite))
            binding.trackProgress.hide()
            binding.playStopView.setImageResource(R.drawable.ic_music_library_play)
            binding.trackAccept.visibility = View.VISIBLE
            binding.trackCancel.visibility = View.GONE
            binding.downloadProgress.visibility = View.GONE
        }

        /**
         * Runs a 300 ms float animation; each update goes to a TrackProgressUpdateListener built
         * with this holder.
         */
        fun animateTranslation(fromX: Float, toX: Float) {
            ValueAnimator.ofFloat(fromX, toX).apply {
                duration = 300
                addUpdateListener(TrackProgressUpdateListener(this@TrackViewHolder))
            }.start()
        }

        fun setProgress(progress: Int) {
            binding.trackProgress.progress = progress
        }
    }

    inner class ReposLoadStateViewHolder(
        val binding: LoadingBinding,
        onLoadMore: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The click listener is attached once when the holder is created, so reusing the
            // holder keeps the same onLoadMore.
            binding.loadMore.setOneFireClickListener { onLoadMore() }
        }
    }

    internal class DiffCallback : DiffUtil.ItemCallback<MusicLibraryItem.Track>() {

        /**
         * Identity is the track data id, so a track with the same id in a new list counts as the
         * same row, changed or moved.
         */
        override fun areItemsTheSame(
            oldItem: MusicLibraryItem.Track,
            newItem: MusicLibraryItem.Track
        ) = oldItem.durationTrackData.id == newItem.durationTrackData.id

        /**
         * Uses the full equality of Track, so any field difference counts as changed.
         */
        override fun areContentsTheSame(
            oldItem: MusicLibraryItem.Track,
            newItem: MusicLibraryItem.Track
        ) = oldItem == newItem

        override fun getChangePayload(
            oldItem: MusicLibraryItem.Track,
            newItem: MusicLibraryItem.Track
        ): Any? {
            // Only a change in isPlaying yields a payload. Example: isDownloading changing while
            // isPlaying stays the same returns null, which leads to a full rebind.
            return if (oldItem.isPlaying != newItem.isPlaying) {
                true
            } else {
                null
            }
        }
    }

    /**
     * Callbacks for taps on a track item
     */
    interface TrackCallback {
        fun onTrackAccept(track: MusicLibraryItem.Track)
        fun onTrackTap(track: MusicLibraryItem.Track)
        fun onTrackCancel(track: MusicLibraryItem.Track)
    }

    companion object {
        private const val VIEW_TYPE_TRACK = 0
        private const val VIEW_TYPE_LOAD_MORE_LOADING = 1

        /**
         * Takes the adapter explicitly because it lives in the companion object, which can still
         * read the private trackCallback. Each bind replaces the previous listeners on the three
         * views.
         */
        fun setListeners(adapter: TracksAdapter, binding: PlayerControlsBinding, track: MusicLibraryItem.Track) {
            binding.trackTapArea.setOneFireClickListener {
                adapter.trackCallback.onTrackTap(track)
            }
            binding.trackAccept.setOneFireClickListener {
                adapter.trackCallback.onTrackAccept(track)
            }
            binding.trackCancel.setOneFireClickListener {
                adapter.trackCallback.onTrackCancel(track)
            }
        }
    }
}
