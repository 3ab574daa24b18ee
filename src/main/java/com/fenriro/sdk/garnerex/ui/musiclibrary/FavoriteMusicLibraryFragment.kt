/*
 * Shows the favorites screen from the text layout, keeping the binding only between onCreateView
 * and onDestroyView. It obtains the music library view model through Koin at activity scope. Each
 * time the fragment resumes, it asks the root view to lay itself out again.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.garnerex.databinding.TextBinding
import com.fenriro.sdk.garnerex.ui.MusicLibraryViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Fragment for music library action: Favorites
 */
internal class FavoriteMusicLibraryFragment : Fragment() {

    private var binding: TextBinding? = null

    private val viewModel by sharedViewModel<MusicLibraryViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TextBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        binding!!.root.requestLayout()
    }
}
