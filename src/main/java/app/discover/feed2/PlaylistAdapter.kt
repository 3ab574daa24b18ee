/*
 * Shows playlist cards in a RecyclerView from a public mutable items list, which callers fill and
 * must follow with the usual notify calls. Each holder is inflated from the horizontal playlist
 * item layout, and binding converts an item's attributes into PlayListItemsReponse to fill
 * thumbnail, title, description and a click handler built by PlaylistItemClickListener.
 */
package app.discover.feed2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AvatarBinding
import app.discover.click.BaseViewHolder
import app.image.ImageLoader
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.misabex.PlayListItemsReponse
import com.selrevel.refactor.model.data.api.dto.misabex.PlaylistItem
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.GsonBuilder

/**
 * Read only when a holder is created, so reassigning it affects only holders made afterwards.
 */
class PlaylistAdapter(var listener: PlaylistItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<PlaylistItem> = mutableListOf()

    interface PlaylistItemListener {
        fun onPlaylistItemClick(playlistId: Int, playlistName: String)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<AvatarBinding>(LayoutInflater.from(parent.context),
            R.layout.custom_view_playlist_home_section_item_horizontal, parent, false)
        return PlaylistViewHolder(binding,listener)
    }

    /**
     * Ids come from talvoDorTermId, so every item here must be a PlayListItemsReponse or the cast
     * throws.
     */
    override fun getItemId(position: Int): Long {
        // RecyclerView asks for these ids only when stable ids are enabled.
        val currentItem = items[position] as PlayListItemsReponse
        return currentItem.talvoDorTermId.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws for any holder that is not a BaseViewHolder; among those, only
        // PlaylistViewHolder is bound and others are left untouched.
        val viewHolder = holder as BaseViewHolder
        when (viewHolder) {
            is PlaylistViewHolder -> {
                val currentItem = items[position]
                val attributes = currentItem.attributes
                // Unlike getItemId, which casts the item itself, binding parses the item's
                // attributes into PlayListItemsReponse.
                val response = try {
                    GsonBuilder().create().fromJson(GsonBuilder().create().toJson(attributes), PlayListItemsReponse::class.java)
                } catch (e: Exception) {
                    null
                } as PlayListItemsReponse?
                if (response == null) {
                    viewHolder.titleText.text = null
                    viewHolder.descriptionText.text = null
                    viewHolder.thumbnailView.setImageDrawable(null)
                    viewHolder.thumbnailView.setOnClickListener(null)
                    return
                }
                ImageLoader.loadImage(viewHolder.thumbnailView, viewHolder.thumbnailView.context, response.thumbnail)
                viewHolder.titleText.text = response.title
                viewHolder.descriptionText.text = response.description
                viewHolder.thumbnailView.setOnClickListener(PlaylistItemClickListener(viewHolder,response))
            }
        }
    }

    /**
     * titleText is backed by the binding's emailText view and descriptionText by nameText.
     */
    class PlaylistViewHolder(binding: AvatarBinding, var listener: PlaylistItemListener): BaseViewHolder(binding.root){
        val thumbnailView: ShapeableImageView = binding.avatarImage
        val titleText: TextView = binding.emailText
        val descriptionText: TextView = binding.nameText
    }
}
