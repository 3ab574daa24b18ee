/*
 * Inflates the recent music layout by hand, builds its binding from the root ConstraintLayout and
 * the required favorites header, and shares the activity-scoped MusicLibraryViewModel through
 * Koin. The binding exists only between onCreateView and onDestroyView, and onResume forces a
 * relayout of its root.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.fenriro.sdk.garnerex.databinding.FragmentRecentMusicLibraryBinding
import com.fenriro.sdk.garnerex.ui.MusicLibraryViewModel
import com.selrevel.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RecentMusicLibraryFragment : Fragment() {

    private val viewModel: MusicLibraryViewModel by sharedViewModel()
    private var binding: FragmentRecentMusicLibraryBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_recent_music_library, container, false)
        // If the layout has no favorites header, a NullPointerException naming that resource ID is
        // thrown instead of building a binding with a missing view.
        val favoritesHeader = view.findViewById<TextView>(R.id.favorites_header)
            ?: throw NullPointerException(
                "Missing required view with ID: ".concat(
                    view.resources.getResourceName(R.id.favorites_header)
                )
            )
        binding = FragmentRecentMusicLibraryBinding(view as ConstraintLayout, favoritesHeader)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here frees the destroyed view hierarchy, so any binding!! access
        // after this point throws.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        binding!!.root.requestLayout()
    }
}
