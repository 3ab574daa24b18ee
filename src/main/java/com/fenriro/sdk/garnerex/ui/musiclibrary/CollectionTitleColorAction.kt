/*
 * Each call recolors the row title with musicLibraryCollectionLight, read from the resources of
 * the binding's root view.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import app.garnerex.databinding.TrackItemBinding
import com.selrevel.R

internal class CollectionTitleColorAction(
    private val binding: TrackItemBinding
) : () -> Unit {

    override fun invoke() {
        binding.titleView.setTextColor(
            binding.root.resources.getColor(R.color.musicLibraryCollectionLight)
        )
    }
}
