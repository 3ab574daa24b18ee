/*
 * Shows a vertical list of playlist sections, each a titled row holding its own horizontal
 * playlist list. When a holder is created, it gives its nested section view a new PlaylistAdapter
 * built around the shared item listener and attaches that adapter to the nested recycler. Binding
 * then only sets the title and passes the section's items to the section view. The adapter keeps a
 * reference to the caller's list, so its owner must notify after changing it.
 */
package app.misabex.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlaylistSectionBinding
import app.discover.feed2.PlaylistAdapter
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.misabex.PlaylistData
import com.selrevel.utils.customviews.CustomViewPlaylistHomeSection
import java.util.ArrayList

/**
 *
 * Recycler View Section Adapter.
 *
 */
class PlaylistSectionAdapter(
    private val items: ArrayList<PlaylistData>,
    private val playlistSectionAdapterHandler: PlaylistAdapter.PlaylistItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PlaylistViewHolder).let {
            items[position].let { pl ->
                it.titleView.text = pl.title
                it.sectionView.bind(pl.items)
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: PlaylistSectionBinding
                = DataBindingUtil.inflate(
            inflater,
            R.layout.custom_view_playlist_home_section_horizontal_dynamic,
            parent,
            false
        )
        return PlaylistViewHolder(binding, playlistSectionAdapterHandler)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView reuses a holder,
     * with its nested adapter, only for the same position. For example, five sections give five
     * types and at least five holders.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return position
    }

    /**
     * View Holder
     * for main section list
     */
    class PlaylistViewHolder(binding: PlaylistSectionBinding, playlistSectionAdapterHandler: PlaylistAdapter.PlaylistItemListener) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The title lives inside the nested section view's own binding rather than in the row
         * binding.
         */
        val titleView: TextView = binding.customViewPlaylistHorizontalDynamic.binding.titleHorizontal
        val sectionView: CustomViewPlaylistHomeSection = binding.customViewPlaylistHorizontalDynamic

        init {
            sectionView.adapterHorizontal = PlaylistAdapter(playlistSectionAdapterHandler)
            sectionView.binding.playlistRecyclerHorizontal.adapter = sectionView.adapterHorizontal
        }
    }
}
