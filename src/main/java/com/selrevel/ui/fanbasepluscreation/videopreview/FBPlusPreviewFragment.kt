package com.selrevel.ui.fanbasepluscreation.videopreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.PlayerBinding2
import app.ui.creation.videopreview.PreviewUriObserver
import com.google.android.exoplayer2.ExoPlayer
import com.selrevel.R
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationStep
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel

/**
 * The FB+ preview: plays the video chosen on the filter screen; the next step opens the cover
 * screen.
 */
class FBPlusPreviewFragment : Fragment() {

    lateinit var binding: PlayerBinding2
    lateinit var player: ExoPlayer

    ///// View-model

    val creationViewModel: GalreBexCreationViewModel by activityViewModels()

    ///// Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<PlayerBinding2>(
            inflater,
            R.layout.fragment_f_b_plus_preview,
            container,
            false
        ).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set here rather than in onCreate, so coming back from the cover returns the flow to
        // this step.
        creationViewModel.step.value = GalreBexCreationStep.PREVIEW

        player = ExoPlayer.Builder(requireContext()).build()
        binding.playerView.player = player
        binding.playerControls.player = player

        creationViewModel.videoUri.observe(viewLifecycleOwner, PreviewUriObserver(this))
    }

    override fun onDestroyView() {
        player.release()
        super.onDestroyView()
    }

}
