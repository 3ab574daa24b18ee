/*
 * Lists the clips of one playlist, named by the navigation arguments, through the
 * MusicSelectorViewModel that all fragments of the activity share. When the view is created, the
 * skeleton placeholder is shown in place of the content. The clips request is then observed by
 * PlayListSearchObserver, and the playlist section gets a fresh SoundclipAdapter. The first clip
 * the user selects starts one download into a private app directory, observed by
 * PlayListDownloadObserver, and is stored as the view model's selected clip. isPlaying reports
 * whether that download has started.
 */
package com.selrevel.refactor.misabex.soundclip.selector

import android.content.ContextWrapper
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.selrevel.R
import com.selrevel.common.extensions.makeInvisible
import com.selrevel.common.extensions.show
import com.selrevel.databinding.FragmentPlayListBinding
import com.selrevel.refactor.model.data.api.dto.misabex.SoundclipsResponse
import java.io.File

class PlayListFragment : Fragment(), SoundclipHandler {
    private val viewModel: MusicSelectorViewModel by activityViewModels()
    /**
     * This must hold an integer string, because it is converted with toInt when the clips are
     * requested, and toInt throws on empty or non-numeric text.
     */
    private val playlistId by lazy { arguments?.getString("EXTRA_PLAYLISTID").orEmpty() }
    private val playlistName by lazy { arguments?.getString("EXTRA_PLAYLIST_NAME").orEmpty() }
    /**
     * This flag is set by the first selection and never cleared here, so later selections on this
     * fragment instance are ignored.
     */
    private var hasStartedDownload = false

    /**
     * Assigned only when a clip is selected.
     */
    private lateinit var downloadPath: File
    private lateinit var binding: FragmentPlayListBinding

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_play_list,
            container,
            false
        )
        binding.apply {
            setViewModel(this@PlayListFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner

            // Skeleton item spans the screen width minus 32dp
            val px = (32 * binding.root.context.resources.displayMetrics.density).toInt()
            // For example, at density 2.0 the margin is 64 px, so on a screen 1080 px wide the
            // item becomes 1016 px wide.
            val metrics: DisplayMetrics = binding.root.context.resources.displayMetrics
            skeleton.findViewById<View>(R.id.a1).layoutParams.width =
                metrics.widthPixels - px
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is tied to the view lifecycle, so it is removed with the view. Back moves
        // up the navigation graph instead of closing the activity.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            }
        )

        binding.apply {
            makeInvisible(contentGroup)
            show(skeleton)
            // The observer is tied to the view lifecycle, so it stops getting updates once the
            // view is destroyed.
            this@PlayListFragment.viewModel.getPlaylistClips(playlistId.toInt()).observe(viewLifecycleOwner, PlayListSearchObserver(this@PlayListFragment))
            playlistSection.apply {
                // A new adapter is created each time the view is created.
                adapterVertical = SoundclipAdapter()
                setAdapter(adapterVertical)
                setTitleVisibility(false)
                setViewAllVisibility(false)
            }
            emptyText.text = playlistName
        }
    }

    override fun onClipSelected(value: SoundclipsResponse.SoundClip, position: Int) {
        if (hasStartedDownload.not()) {
            hasStartedDownload = true
            val songURL = value.songUrl

            binding.listContainer.visibility = android.view.View.VISIBLE

            val directory = ContextWrapper(requireContext())
                .getDir(requireContext().filesDir.name, ContextWrapper.MODE_PRIVATE)

            // A millisecond timestamp gives each download its own file name.
            downloadPath = File(directory, "${System.currentTimeMillis()}.mp4")

            viewModel.downloadClip(
                songURL = songURL,
                fileDownloadPath = downloadPath
            ).observe(this, PlayListDownloadObserver(this))

            // Because the view model is scoped to the activity, other fragments of the activity
            // can read this selection.
            viewModel.selectedClip.value = value
        }
    }

    override fun isPlaying() = hasStartedDownload

    override fun onClipShared(clipId: String) = viewModel.selectClip(clipId = clipId)

    override fun onStop() {
        super.onStop()
        // The playlist section's adapter is reset every time the fragment stops.
        binding.playlistSection.resetAdapter()
    }

}
