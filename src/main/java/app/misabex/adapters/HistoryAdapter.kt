/*
 * Shows a fixed list of history strings, one row per entry, with the text in the row's title view.
 * Each bind attaches a play listener to the title and a remove listener to the remove icon, and
 * both are given this adapter and the row's position. The adapter also creates one MediaPlayer set
 * to the music stream.
 */
package app.misabex.adapters

import android.media.AudioManager
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GuidelinesBinding
import com.selrevel.R

/**
 *
 * HistoryAdapter lists the
 * soundclip history entries.
 *
 */
class HistoryAdapter(val items: List<String>, val listener: HistoryListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mediaPlayer = MediaPlayer().apply {
        setAudioStreamType(AudioManager.STREAM_MUSIC)
    }

    /**
     * The listeners are rebuilt on every bind so the position they carry matches the row currently
     * shown.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HistoryViewHolder).itemView.findViewById<TextView>(R.id.soundclip_history_title).text = items[position]
        holder.itemView.findViewById<TextView>(R.id.soundclip_history_title).setOnClickListener(ItemPlayClickListener(this, position))
        holder.itemView.findViewById<View>(R.id.soundclip_history_remove).setOnClickListener(ItemRemoveClickListener(this,position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The shared companion binding is overwritten on each inflation before being passed to the
        // new holder, so it always refers to the most recently created row rather than to any
        // particular one.
        HistoryViewHolder.binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.soundclip_history_item_view,
            parent,
            false
        )
        return HistoryViewHolder(HistoryViewHolder.binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class HistoryViewHolder(binding: GuidelinesBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            lateinit var binding: GuidelinesBinding
        }
    }
}
