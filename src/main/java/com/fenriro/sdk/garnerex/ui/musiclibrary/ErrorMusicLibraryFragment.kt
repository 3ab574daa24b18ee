/*
 * Shows an error screen by inflating the image layout in onCreateView and dropping the binding in
 * onDestroyView, so the view tree is not held past the view's lifetime. The music library view
 * model is obtained through Koin at activity scope, so it is shared with other fragments of the
 * same activity, and it is created lazily on first access.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.garnerex.databinding.ImageBinding
import com.fenriro.sdk.garnerex.ui.MusicLibraryViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Fragment for music library action: Error
 */
internal class ErrorMusicLibraryFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: ImageBinding? = null

    private val viewModel by sharedViewModel<MusicLibraryViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        binding = ImageBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the action stored under the "arg_action" key; when arguments is null, the lookup
        // is skipped.
        arguments?.getParcelable<MusicLibraryViewModel.MusicLibraryAction>("arg_action")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
