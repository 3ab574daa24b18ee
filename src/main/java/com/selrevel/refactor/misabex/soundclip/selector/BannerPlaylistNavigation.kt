/*
 * Turns a banner playlist pick into navigation: invoked with an id and a title, it puts both into
 * a bundle as strings and opens the global playlist destination through the fragment's nav
 * controller.
 */
package com.selrevel.refactor.misabex.soundclip.selector

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.selrevel.R

/**
 * opens the playlist screen for a playlist picked from the banner
 */
class BannerPlaylistNavigation(private val fragment: TalvodorSelectionFragment) : (Int, String) -> Unit {
    override fun invoke(playlistId: Int, title: String) {
        val args = Bundle().apply {
            putString("EXTRA_PLAYLISTID", playlistId.toString())
            putString("EXTRA_PLAYLIST_NAME", title)
        }
        fragment.findNavController().navigate(R.id.action_global_playListFragment, args)
    }

}
