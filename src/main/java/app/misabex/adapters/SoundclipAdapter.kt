/*
 * Lists sound clips with a title, an "artist - album" line and a cover image, and shows per-row
 * playback state from two indices. selectedIndex picks the pause icon, and playingIndex swaps the
 * play button for a progress view. A value of -1 in either matches no row. Clips are only appended
 * through addClips, so rows already shown keep their positions. The JvmField fields are plain
 * fields for Java callers, and one MediaPlayer on the music stream is created with the adapter.
 */
package app.misabex.adapters

import android.media.AudioManager
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardImageBinding
import com.bumptech.glide.Glide
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.misabex.SoundclipsResponse.SoundClip

/**
 *
 * Soundclip Adapter.
 *
 */
class SoundclipAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val clips = mutableListOf<SoundClip>()
    @JvmField
    var playingIndex: Int = -1;
    @JvmField
    var selectedIndex: Int = -1;
    @JvmField
    var mediaPlayer: MediaPlayer = MediaPlayer().apply {
        setAudioStreamType(AudioManager.STREAM_MUSIC)
    }

    /**
     * Must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapterHandler: SoundclipHandler

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ClipViewHolder).itemView.findViewById<TextView>(R.id.soundclip_title).text = clips[position].title
        holder.itemView.findViewById<TextView>(R.id.soundclip_artist).text = clips[position].artist + " - " + clips[position].album
        // Glide requests the cover at 200 by 200 pixels and shows image_placeholder until it
        // arrives.
        Glide.with(holder.itemView).load(clips[position].coverUrl).placeholder(R.drawable.image_placeholder).override(200, 200).into(holder.itemView.findViewById<ImageView>(R.id.soundclip_cover))
        holder.itemView.findViewById<ImageView>(R.id.soundclip_play).setImageResource((if (selectedIndex == position) R.drawable.ic_talvodor_pause else R.drawable.ic_play_triangle))
        // For example, with playingIndex 3, row 3 shows only the progress view and every other row
        // shows only the play button.
        if (playingIndex == position) {
            holder.itemView.findViewById<View>(R.id.soundclip_progress).visibility = View.VISIBLE
            holder.itemView.findViewById<View>(R.id.soundclip_play).visibility = View.GONE
        } else {
            holder.itemView.findViewById<View>(R.id.soundclip_progress).visibility = View.GONE
            holder.itemView.findViewById<View>(R.id.soundclip_play).visibility = View.VISIBLE
        }

        // A new listener holding this position and holder is created on every bind, so a rebind
        // after an index change hands it current values.
        holder.itemView.setOnClickListener(
            PlayClickListener(
                this,
                position,
                holder
            )
        )
        holder.itemView.findViewById<View>(R.id.soundclip_add).setOnClickListener(StopClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The companion field is not assigned; each holder keeps its own binding, and binding reads
        // through itemView.
        val binding: CardImageBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.soundclip_item_view,
            parent,
            false
        )
        return ClipViewHolder(binding)
    }

    /**
     *
     * Add multiple clips to collection.
     *
     */
    fun addClips(itemsToAdd: List<SoundClip>) {
        clips.addAll(itemsToAdd)
        // The new range starts at the old size. For example, 10 clips plus 5 added gives size 15,
        // so items 10 to 14 are announced. An empty list announces zero items.
        notifyItemRangeInserted(clips.size - itemsToAdd.size, itemsToAdd.size)
    }

    override fun getItemCount(): Int {
        return clips.size
    }


    /**
     * RecyclerView consults this only when stable ids are enabled on the adapter, and then clip
     * ids should be unique.
     */
    override fun getItemId(position: Int): Long {
        return clips[position].id.toLong()
    }

    class ClipViewHolder(binding: CardImageBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            lateinit var binding: CardImageBinding
        }
    }
}
