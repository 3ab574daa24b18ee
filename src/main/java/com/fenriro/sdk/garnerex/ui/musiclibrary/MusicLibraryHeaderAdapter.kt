/*
 * Supplies a single full-width header row for a staggered-grid RecyclerView. The row is titled
 * according to the header type given at construction and has a view-all button that runs the
 * supplied callback. The view type it reports equals that header type.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.garnerex.databinding.ViewMusicLibraryListHeaderBinding
import app.ui.ext.setOneFireClickListener
import com.selrevel.R

class MusicLibraryHeaderAdapter(
    private val headerType: Int,
    private val onViewAll: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * There is exactly one row, so binding never looks at the position.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return headerType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as HeaderViewHolder
        // The cast assumes a StaggeredGridLayoutManager lays out this list; setting full span
        // stretches the header across every column.
        val params = viewHolder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        params.isFullSpan = true
        // Any header type other than 11, 12 or 13 leaves the title blank.
        with(viewHolder.binding) {
            // Header types: 11 popular, 12 collections, 13 genres
            headerText.text = when (headerType) {
                12 -> root.resources.getString(R.string.music_library_collections)
                11 -> root.resources.getString(R.string.music_library_popular)
                13 -> root.resources.getString(R.string.music_library_genres)
                else -> ""
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewMusicLibraryListHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).run { HeaderViewHolder(this, onViewAll) }
    }

    class HeaderViewHolder(
        val binding: ViewMusicLibraryListHeaderBinding,
        onViewAll: () -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is wired once, when the holder is created rather than on each bind, so
            // rebinding never attaches another.
            binding.viewAllButton.setOneFireClickListener { onViewAll() }
        }
    }
}
