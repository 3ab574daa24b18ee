/*
 * Shows auto-cut music tracks in a RecyclerView, binding each AutoCutTrackWithState to a row with
 * a cover, names, a play/stop icon and a download-state look. New lists are diffed by the nested
 * callback. Rows match by track id and compare by equality, and each change yields a two-Boolean
 * payload that flags a play change and a download-state change. The payload overload of
 * onBindViewHolder uses those flags to redraw only the affected views, while the plain overload
 * does a full bind. Covers load only once imageLoader has been set from outside.
 */
package app.autocut.dialog

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.media.effects.ImageLoader
import app.ui.bindings.AutocutMusicItemBinding

internal class AutoCutMusicAdapter(
        val onItemClicked: (item: AutoCutTrackWithState) -> Unit,
) : ListAdapter<AutoCutTrackWithState, RecyclerView.ViewHolder>(AutoCutMusicDiffCallback()) {

    /**
     * While null, cover loading is skipped because the call is null-safe.
     */
    var imageLoader: ImageLoader? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AutocutMusicItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MusicTrackViewHolder(binding)
    }

    /**
     * A full bind sets every view of the row from the item, so a recycled holder keeps nothing
     * from the item it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MusicTrackViewHolder).run {
            val item = getItem(position)
            binding.run {
                // A new listener is made on each bind so that it holds the item now at this
                // position, not the one the holder showed earlier.
                trackCover.setOnClickListener(
                    AutoCutTrackClickListener(
                        this@AutoCutMusicAdapter,
                        item
                    )
                )

                // The image URL string is parsed into a Uri, and the corners are rounded by a
                // dimension resource.
                this@AutoCutMusicAdapter.imageLoader?.loadWithSize(
                    trackCover,
                    Uri.parse(item.autoCutTrack.imageUrl),
                    radius = root.resources.getDimensionPixelSize(com.selrevel.R.dimen.auto_cut_music_collection_image_rounding),
                )

                trackName.text = item.autoCutTrack.trackName
                artistName.text = item.autoCutTrack.artist

                // The stop icon shows while playing and the play icon otherwise; the payload bind
                // repeats this choice.
                playStopView.setImageResource(
                        if (item.isPlaying) {
                            com.selrevel.R.drawable.ic_music_library_stop
                        } else {
                            com.selrevel.R.drawable.ic_music_library_play
                        }
                )

                bindDownloadState(item.downloadingState)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // With fewer than two payloads this falls back to a full bind. Otherwise each payload is a
        // flag list whose element 0 flags a play change and element 1 a download-state change.
        if (payloads.size < 2) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            (holder as MusicTrackViewHolder).run {
                // Compared with == true because flag entries are Any; only a Boolean true
                // matches.
                if (payloads.any { (it as? List<*>)?.getOrNull(0) == true }) {
                    // Reads the current item rather than the payload, so the icon follows the
                    // list's latest state.
                    val playing = getItem(position).isPlaying
                    binding.playStopView.setImageResource(
                            if (playing) {
                                com.selrevel.R.drawable.ic_music_library_stop
                            } else {
                                com.selrevel.R.drawable.ic_music_library_play
                            }
                    )
                }
                if (payloads.any { (it as? List<*>)?.getOrNull(1) == true }) {
                    val item = getItem(position)
                    bindDownloadState(item.downloadingState)
                }
            }
        }
    }

    inner class MusicTrackViewHolder(val binding: AutocutMusicItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Idle gives the not-selected background and every other state gives black. The accept
         * mark shows only when Accepted. While Downloading, the progress view replaces the
         * play/stop icon. Example: DownloadingState gives a black background, a hidden accept
         * mark, a visible progress view and a gone play/stop icon.
         */
        fun bindDownloadState(downloadState: AutoCutDownloadState) {
            binding.root.setBackgroundResource(if (downloadState == AutoCutDownloadState.IdleState) {
                com.selrevel.R.color.auto_cut_track_not_selected
            } else {
                com.selrevel.R.color.black
            })
            binding.trackAccept.visibility = if (downloadState == AutoCutDownloadState.AcceptedState) {
                View.VISIBLE
            } else {
                View.GONE
            }
            val isDownloading = downloadState == AutoCutDownloadState.DownloadingState
            binding.trackProgress.visibility = if (isDownloading) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.playStopView.visibility = if (isDownloading) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    class AutoCutMusicDiffCallback : DiffUtil.ItemCallback<AutoCutTrackWithState>() {
        override fun areItemsTheSame(
            oldItem: AutoCutTrackWithState,
            newItem: AutoCutTrackWithState
        ): Boolean {
            // Matching by id makes a state change on the same track a content change rather than a
            // removal and an insertion.
            return oldItem.autoCutTrack.id == newItem.autoCutTrack.id
        }

        override fun areContentsTheSame(
                oldItem: AutoCutTrackWithState,
                newItem: AutoCutTrackWithState
        ): Boolean {
            // Relies on the equality of AutoCutTrackWithState; a false result makes DiffUtil ask
            // getChangePayload.
            return oldItem == newItem
        }

        /**
         * Returns [playChanged, downloadChanged], so a track that starts playing while still Idle
         * gives [true, false]. Index 0 and index 1 are what the payload bind reads.
         */
        override fun getChangePayload(oldItem: AutoCutTrackWithState, newItem: AutoCutTrackWithState): Any {
            return listOf(
                    oldItem.isPlaying != newItem.isPlaying,
                    oldItem.downloadingState != newItem.downloadingState,
            )
        }
    }
}
