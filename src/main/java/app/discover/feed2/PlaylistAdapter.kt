package app.discover.feed2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CustomViewPlaylistHomeSectionItemHorizontalBinding
import app.discover.click.BaseViewHolder
import app.discover.loadImage
import com.selrevel.refactor.model.data.api.dto.misabex.PlayListItemsReponse
import com.selrevel.refactor.model.data.api.dto.misabex.PlaylistItem
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.GsonBuilder

/**
 * The same listener is handed to every holder created.
 */
class PlaylistAdapter(var listener: PlaylistItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<PlaylistItem> = mutableListOf()

    interface PlaylistItemListener {
        fun onPlaylistItemClick(index: Int, playlistId: String)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CustomViewPlaylistHomeSectionItemHorizontalBinding
            .inflate(LayoutInflater.from(parent.context))
        return PlaylistViewHolder(binding,listener)
    }

    /**
     * Ids come from talvoDorTermId, so every item here must be a PlayListItemsReponse or the cast
     * throws.
     */
    override fun getItemId(position: Int): Long {
        val currentItem = items[position] as PlayListItemsReponse
        return currentItem.talvoDorTermId.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only PlaylistViewHolder instances are bound; any other BaseViewHolder is left untouched.
        val viewHolder = holder as BaseViewHolder
        when (viewHolder) {
            is PlaylistViewHolder -> {
                val currentItem = items[position]
                val attributes = currentItem.attributes
                val response = try {
                    // Attributes are serialized to JSON and parsed back to map the loose
                    // attributes onto PlayListItemsReponse.
                    GsonBuilder().create().fromJson(GsonBuilder().create().toJson(attributes), PlayListItemsReponse::class.java)
                } catch (e: Exception) {
                    null
                } as PlayListItemsReponse
                viewHolder.thumbnailView.loadImage(viewHolder.thumbnailView.context, response.thumbnail)
                viewHolder.titleText.text = response.title
                viewHolder.descriptionText.text = response.description
                // The click listener gets both the holder and the parsed response.
                viewHolder.thumbnailView.setOnClickListener(VideoItemClickListener2(viewHolder,response))
            }
        }
    }

    class PlaylistViewHolder(binding: CustomViewPlaylistHomeSectionItemHorizontalBinding, var listener: PlaylistItemListener): BaseViewHolder(binding.root){
        val thumbnailView: ShapeableImageView = binding.shapeableImageView
        val titleText: TextView = binding.textViewSongNamePlaylist
        val descriptionText: TextView = binding.textViewArtistNamePlaylist
    }
}
