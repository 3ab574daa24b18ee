/*
 * Hosts the music library as a bottom-sheet dialog whose child fragment manager stacks content
 * screens, each back-stack entry named with the header text it shows. The sheet shares its view
 * model with its child screens through Koin's sharedViewModel. Opening content resets playback and
 * selection and then pushes a content fragment; back presses pop that stack in step with the view
 * model's action history. A chosen track is passed to the TrackSelectionListener resolved in
 * onAttach, and the sheet then dismisses. onDismiss clears the player, the secondary tracks, the
 * loading job and the selection held in the view model.
 */
package com.fenriro.sdk.garnerex.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.fenriro.sdk.garnerex.databinding.FragmentMusicLibraryBottomSheetBinding
import com.fenriro.sdk.garnerex.domain.CategoryType
import com.fenriro.sdk.garnerex.ui.MusicLibraryViewModel.MusicLibraryAction
import com.fenriro.sdk.garnerex.ui.MusicLibraryViewModel.MusicLibraryAction.LoadMoreTracks
import com.fenriro.sdk.garnerex.ui.MusicLibraryViewModel.MusicLibraryAction.MusicLibraryError
import com.fenriro.sdk.garnerex.ui.MusicLibraryViewModel.MusicLibraryAction.OpenAllGenres
import com.fenriro.sdk.garnerex.ui.MusicLibraryViewModel.MusicLibraryAction.OpenFeatured
import com.fenriro.sdk.garnerex.ui.MusicLibraryViewModel.MusicLibraryAction.OpenTracks
import com.fenriro.sdk.garnerex.ui.MusicLibraryViewModel.MusicLibraryAction.TrackDowload
import com.fenriro.sdk.garnerex.ui.MusicLibraryViewModel.MusicLibraryAction.TrackPlay
import com.fenriro.sdk.garnerex.ui.MusicLibraryViewModel.ViewState
import com.fenriro.sdk.garnerex.ui.musiclibrary.ContentMusicLibraryFragment
import com.fenriro.sdk.garnerex.ui.musiclibrary.MusicLibraryMainFragment
import com.fenriro.sdk.garnerex.ui.musiclibrary.TrackCutBottomSheet
import com.fenriro.sdk.core.data.TrackData
import app.garnerex.callbacks.MusicLibraryActionObserver
import app.garnerex.callbacks.MusicLibraryDialog
import app.garnerex.callbacks.MusicLibraryDialogShowListener
import app.garnerex.callbacks.MusicLibraryObserver
import app.ui.ext.TrackSelectionListener
import app.ui.ext.replaceFragment
import app.ui.ext.setOneFirePerIntervalClickListener
import com.selrevel.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Bottom Sheet Dialog containing Music Library functionality
 * Handles track selection
 */
class MusicLibraryBottomSheet : BottomSheetDialogFragment(), TrackSelectionListener, TrackCutBottomSheet.DismissListener {

    /**
     * sharedViewModel scopes this to the host activity, so child fragments read and change the
     * same state, and that state survives a dismiss.
     */
    val viewModel by sharedViewModel<MusicLibraryViewModel>()
    /**
     * Requires an arguments bundle holding MusicLibraryArgs under "EXTRA_MUSIC_LIBRARY_ARGS"; a
     * missing value throws on first access. The lazy is unsynchronized, so it is meant to be read
     * from the main thread.
     */
    val args: MusicLibraryArgs by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<MusicLibraryArgs>("EXTRA_MUSIC_LIBRARY_ARGS")
            ?: throw IllegalArgumentException("'parcelable' data must be set!")
    }
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below assumes the view
     * exists.
     */
    private var binding: FragmentMusicLibraryBottomSheetBinding? = null

    /**
     * Listener that handles Track selection
     * Must be implemented in the upper component
     */
    private var trackHandler: TrackSelectionListener? = null

    /**
     * Callback from the track cut sheet once it is dismissed; it clears the pending-download flag.
     */
    override fun onDismissed() {
        viewModel.isDownloadPending = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = MusicLibraryDialog(this, requireContext(), theme)
        dialog.setOnShowListener(MusicLibraryDialogShowListener(dialog, this))
        return dialog
    }

    /**
     * The header text is the name of the top back-stack entry, which is the tag given when that
     * fragment was pushed. The icon is close on the featured screen and back elsewhere. The stack
     * needs at least one entry, or the index becomes -1.
     */
    fun updateHeader() {
        binding!!.musicLibraryCloseView.setImageResource(
            if (viewModel.lastAction is OpenFeatured) R.drawable.ic_music_library_close
            else R.drawable.ic_music_library_back
        )
        binding!!.musicLibraryHeader.text = childFragmentManager
            .getBackStackEntryAt(childFragmentManager.backStackEntryCount - 1)
            .name
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The main fragment is pushed as the first back-stack entry, tagged with the music header
        // string, so updateHeader has an entry to read.
        return inflater.inflate(R.layout.fragment_music_library_bottom_sheet, container, false)
            .let { rootView ->
                binding = FragmentMusicLibraryBottomSheetBinding.bind(rootView)
                binding!!
            }.also { binding ->
                childFragmentManager.replaceFragment(
                    fragment = MusicLibraryMainFragment(),
                    tag = resources.getString(R.string.music_library_header_music),
                    containerId = R.id.fragment_container,
                    addToBackStack = true
                )
                // The click listener is throttled to one fire per interval, so rapid taps do not
                // pop several screens at once.
                binding.musicLibraryCloseView.setOneFirePerIntervalClickListener {
                    handleBackPress(this)
                }
            }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Preview playback stops with the view, because the view model outlives it.
        viewModel.resetPlayback()
    }

    /**
     * The view model lives beyond the sheet, so the next opening would otherwise see stale tracks,
     * selection, a running load or the old history. The view state is posted rather than set, so
     * observers get Ready asynchronously.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.audioPlayer.release()
        viewModel.secondaryTracks.value = emptyList()
        viewModel.loadJob?.cancel()
        viewModel.clearSelection()
        viewModel.isDownloadPending = false
        viewModel.viewState.postValue(ViewState.Ready)
        viewModel.removeTrackActionsFromHistory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are bound to viewLifecycleOwner, so they stop at onDestroyView, matching
        // the binding's lifetime.
        viewModel.actions.observe(viewLifecycleOwner, MusicLibraryActionObserver(this))
        viewModel.connectionErrorVisible.observe(viewLifecycleOwner, MusicLibraryObserver { visible: Boolean ->
            binding!!.noConnectionGroup.isVisible = visible
        })
        // Retry does nothing while offline. When online, it hides the error group and repeats
        // whatever lastAction records.
        binding!!.tryAgain.setOneFirePerIntervalClickListener {
            if (viewModel.isOnline) {
                viewModel.connectionErrorVisible.value = false
                when (val action = viewModel.lastAction) {
                    is OpenFeatured -> viewModel.loadFeaturedData()
                    is MusicLibraryAction.OpenAllCategories -> viewModel.loadCategories(CategoryType.COLLECTION)
                    is OpenAllGenres -> viewModel.loadCategories(CategoryType.GENRE)
                    is OpenTracks -> {
                        // Loading is set before the load starts, so the screen shows progress
                        // during the retry.
                        viewModel.viewState.value = ViewState.Loading
                        viewModel.loadTracks(action.category)
                    }
                    is TrackPlay -> {
                        // The failed TrackPlay entry is dropped from history before the play is
                        // retried with the current selection.
                        viewModel.actionHistory.removeLast()
                        viewModel.selectedTrack?.let {
                            viewModel.playTrack(it, false)
                        }
                    }
                    is TrackDowload -> {
                        // The failed TrackDowload entry is likewise dropped before the download is
                        // retried.
                        viewModel.actionHistory.removeLast()
                        viewModel.selectedTrack?.let {
                            viewModel.downloadTrack(it)
                        }
                    }
                    is LoadMoreTracks -> {
                        viewModel.actionHistory.removeLast()
                        viewModel.loadMoreTracks()
                    }
                    else -> Log.w("MusicLibraryViewModel", "No action to repeat")
                }
            }
        }
    }

    /**
     * Returns the selected track
     * And shuts down the bottom sheet dialog
     */
    override fun onTrackSelected(data: TrackData) {
        // With no handler resolved, a selection only dismisses the sheet.
        trackHandler?.onTrackSelected(data)
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener on the parent fragment wins over the host context. If neither implements it,
        // the failure is logged and the handler stays null.
        trackHandler = when {
            parentFragment is TrackSelectionListener -> {
                (parentFragment as TrackSelectionListener)
            }
            this.context !is TrackSelectionListener -> {
                Log.wtf(
                    javaClass.simpleName,
                    if (this.context == null) {
                        "Fragment not attached to host"
                    } else {
                        "Can not get ${TrackSelectionListener::class.java.simpleName} callback"
                    }
                )
                null
            }
            else -> this.context as TrackSelectionListener
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped on detach, so no listener reference is kept once the sheet leaves its host.
        trackHandler = null
    }

    companion object {
        /**
         * Stops the preview and clears the selection, then pushes a content fragment carrying the
         * action under "arg_action" with the header as its back-stack name.
         * executePendingTransactions commits the push before returning, so the new entry is on the
         * stack right away.
         */
        fun openContent(
            musicLibraryBottomSheet: MusicLibraryBottomSheet,
            action: MusicLibraryAction,
            header: String
        ) {
            musicLibraryBottomSheet.viewModel.resetPlayback()
            musicLibraryBottomSheet.viewModel.clearSelection()
            musicLibraryBottomSheet.childFragmentManager.replaceFragment(
                fragment = ContentMusicLibraryFragment().apply {
                    arguments = bundleOf(
                        "arg_action" to action
                    )
                },
                tag = header,
                containerId = R.id.fragment_container,
                addToBackStack = true
            )
            musicLibraryBottomSheet.childFragmentManager.executePendingTransactions()
        }

        /**
         * With only the main entry on the stack, the sheet dismisses. On an error screen, one
         * history action is dropped and the stack is popped. Otherwise, unless the last action is
         * OpenFeatured, playback, selection and track actions are cleared, one more action is
         * dropped, and the stack is popped; with OpenFeatured, the sheet dismisses. Each pop runs
         * synchronously, so updateHeader reads the new top entry.
         */
        fun handleBackPress(musicLibraryBottomSheet: MusicLibraryBottomSheet) = with(musicLibraryBottomSheet) {
            if (childFragmentManager.backStackEntryCount > 1) {
                if (viewModel.actions.value?.content is MusicLibraryError) {
                    viewModel.actionHistory.removeLast()
                    childFragmentManager.popBackStackImmediate()
                    updateHeader()
                    return@with
                }
                if (viewModel.lastAction !is OpenFeatured) {
                    viewModel.resetPlayback()
                    viewModel.clearSelection()
                    viewModel.removeTrackActionsFromHistory()
                    viewModel.actionHistory.removeLast()
                    childFragmentManager.popBackStack()
                    childFragmentManager.executePendingTransactions()
                    updateHeader()
                    return@with
                }
            }
            dismiss()
        }
    }
}
