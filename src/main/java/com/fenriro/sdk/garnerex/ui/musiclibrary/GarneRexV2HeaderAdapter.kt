/*
 * A one-item RecyclerView adapter that shows a section header with a title and a view-all button.
 * Every item reports the view type passed to the constructor, and that same value picks the title
 * when the item is bound. The other constructor flags control whether the header spans the full
 * width, whether the button text is black and whether the button is visible.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fenriro.sdk.core.ui.ClickInterval
import com.fenriro.sdk.core.ui.ext.e
import com.selrevel.R
import unnamed.ViewAudioBrowserV2ListHeaderBinding

class GarneRexV2HeaderAdapter(
    private val viewType: Int,
    private val countVisible: Boolean,
    private val fullSpan: Boolean,
    private val blackText: Boolean,
    private val onViewAll: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class HeaderViewHolder(
        val binding: ViewAudioBrowserV2ListHeaderBinding,
        onViewAll: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The click callback is attached once, when the holder is created, through e with
            // ClickInterval.NORMAL, so rebinding never adds a second handler.
            binding.viewAllButton.e(ClickInterval.NORMAL) {
                onViewAll()
            }
        }
    }

    /**
     * Every position reports the constructor value, and onBindViewHolder uses the same value to
     * choose the title.
     */
    override fun getItemViewType(position: Int) = viewType

    /**
     * The adapter always holds exactly one header row.
     */
    override fun getItemCount() = 1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = HeaderViewHolder(
        binding = ViewAudioBrowserV2ListHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        onViewAll = onViewAll
    )

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (fullSpan) {
            // The cast expects a StaggeredGridLayoutManager parent, and any other kind of layout
            // params would throw here. Full span makes the header cover every column.
            val params = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            params.isFullSpan = true
        }
        val binding = (holder as HeaderViewHolder).binding
        // Header title is chosen by the header view type
        binding.headerText.text = binding.root.run {
            // This viewType is the constructor property, not a bind argument. A value with no
            // match, such as 10, leaves the title empty.
            when (viewType) {
                11 -> resources.getString(R.string.music_library_popular)
                12 -> resources.getString(R.string.music_library_collections)
                13 -> resources.getString(R.string.music_library_genres)
                14 -> resources.getString(R.string.soundstripe_playlists_header)
                15 -> resources.getString(R.string.soundstripe_categoties_header)
                16 -> resources.getString(R.string.soundtripe_trending_songs)
                17 -> resources.getString(R.string.soundtripe_artists)
                else -> ""
            }
        }
        binding.viewAllButton.run {
            if (blackText) {
                setTextColor(Color.BLACK)
            }
            visibility = if (countVisible) {
                View.VISIBLE
            } else {
                // INVISIBLE keeps the button's space, unlike GONE, so the header layout does not
                // shift when the count is hidden.
                View.INVISIBLE
            }
        }
    }
}
