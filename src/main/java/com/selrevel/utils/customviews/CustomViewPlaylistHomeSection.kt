/*
 * Home section holding a horizontal PlaylistAdapter whose item list is replaced wholesale on each
 * bind.
 */
package com.selrevel.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.selrevel.R
import com.selrevel.databinding.CustomViewPlaylistHomeSectionBinding

import app.discover.feed2.PlaylistAdapter
import com.selrevel.refactor.model.data.api.dto.misabex.PlaylistItem

class CustomViewPlaylistHomeSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: CustomViewPlaylistHomeSectionBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.custom_view_playlist_home_section, this, true
        )

    /**
     * Must be assigned before bind, or reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapterHorizontal: PlaylistAdapter
    var onItemClicked: (() -> Unit)? = null

    /** Replaces the section's items and redraws the list. */
    fun bind(items: List<PlaylistItem>) {
        // Clearing and then adding keeps the adapter's own list instance. notifyDataSetChanged
        // redraws every row because no per-item diff is made, and an empty list leaves no rows.
        adapterHorizontal.items.clear()
        adapterHorizontal.items.addAll(items)
        adapterHorizontal.notifyDataSetChanged()
    }
}
