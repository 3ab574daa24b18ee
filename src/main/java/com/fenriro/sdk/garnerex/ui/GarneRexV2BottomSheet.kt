/*
 * Hosts the music browser as a bottom sheet whose child screens (main, categories, tracks, search,
 * error) are stacked in fragment_container, with each back-stack entry named by its header title.
 * Every child screen shares one view model, whose action history drives the retry button, the
 * toolbar icon and the back handling. A picked track goes up through onMusicTrackSelected to the
 * handler found in onAttach, and then the sheet dismisses. Closing without a pick reports null
 * unless cutting is required. Back presses, the close button and connection-error events all go
 * through handleBackClick, which either pops one screen or dismisses the sheet.
 */
package com.fenriro.sdk.garnerex.ui

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenriro.sdk.garnerex.databinding.FragmentGarneRexV2BottomSheetBinding
import com.fenriro.sdk.garnerex.domain.AudioContentCategory
import com.fenriro.sdk.garnerex.domain.Type
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.core.ui.ClickInterval
import com.fenriro.sdk.core.ui.OnMusicTrackHandler
import com.fenriro.sdk.core.ui.ext.addFragment
import com.fenriro.sdk.core.ui.ext.setOneFirePerIntervalClickListener
import com.selrevel.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import unnamed.externalLogger

class GarneRexV2BottomSheet : BottomSheetDialogFragment(R.layout.fragment_audio_browser_v2_bottom_sheet),
    OnMusicTrackHandler, TrackCutBottomSheet.DismissListener {

    companion object {
        const val EXTRA_MUSIC_LIBRARY_ARGS = "EXTRA_MUSIC_LIBRARY_ARGS"

        const val TAG = "ABV2"
    }

    /**
     * Found in onAttach and cleared in onDetach. It is also set to null right after a real
     * selection, so the null report in onDismiss never follows a delivered track.
     */
    private var trackHandler: OnMusicTrackHandler? = null

    internal val binding: FragmentGarneRexV2BottomSheetBinding by viewBinding(
        FragmentGarneRexV2BottomSheetBinding::bind
    )

    /**
     * Obtained through Koin's sharedViewModel, so the child screens read the same tracks, history
     * and loading state as this sheet.
     */
    internal val viewModel: GarneRexV2ViewModel by sharedViewModel()

    /**
     * Read lazily on first use. requireArguments throws if no bundle was set, and requireNotNull
     * throws IllegalArgumentException if the bundle lacks EXTRA_MUSIC_LIBRARY_ARGS.
     */
    internal val args by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(
            requireArguments().getParcelable<GarneRexV2Args>(EXTRA_MUSIC_LIBRARY_ARGS)
        ) { "'parcelable' data must be set!" }
    }

    /**
     * Android 13 (API 33) split media read access, so audio needs READ_MEDIA_AUDIO there and the
     * general storage read permission below it.
     */
    internal val storagePermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_AUDIO
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

    /**
     * Registered in a property initializer, so registration happens during construction, as the
     * Activity Result API requires. A denial leaves the main content unloaded.
     */
    internal val permissionLauncher = registerForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            viewModel.loadMain()
        }
    }

    override fun getTheme(): Int = R.style.Theme_MusicLibraryBottomSheetTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.Theme_MusicLibraryBottomSheetTheme).apply {
            // Sends system back to handleBackClick instead of the dialog's default cancel, so back
            // steps through child screens before the sheet closes.
            onBackPressedDispatcher.addCallback {
                Log.d(TAG, "onBackPressed")
                externalLogger?.log(TAG, "onBackPressed")
                handleBackClick()
            }
            setOnShowListener(BottomSheetShowListener(this, this@GarneRexV2BottomSheet))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the host context. If neither implements the
        // handler, an error is logged, the browser still works, and selections reach no one.
        trackHandler = when {
            parentFragment is OnMusicTrackHandler -> {
                parentFragment as OnMusicTrackHandler
            }

            getContext() is OnMusicTrackHandler -> {
                getContext() as OnMusicTrackHandler
            }

            getContext() != null -> {
                val message = "Can not get ${OnMusicTrackHandler::class.java.simpleName} callback"
                Log.e("AudioBrowserV2BottomSheet", message, null)
                externalLogger?.log("AudioBrowserV2BottomSheet", message)

                null
            }

            else -> {
                Log.e("AudioBrowserV2BottomSheet", "Fragment not attached to host", null)
                externalLogger?.log("AudioBrowserV2BottomSheet", "Fragment not attached to host")

                null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the check fails, an error screen becomes the first stack entry in place of the main
        // screen, under the same music header.
        if (viewModel.checkPermissions()) {
            addFragment(
                fm = childFragmentManager,
                fragment = GarneRexV2MainFragment(),
                newStackEntryName = resources.getString(R.string.music_library_header_music),
                container = R.id.fragment_container
            )
        } else {
            Log.w(TAG, "!!! THE LICENSE DOES NOT SUPPORT AUDIO BROWSER V2 !!!", null)
            externalLogger?.log(TAG, "!!! THE LICENSE DOES NOT SUPPORT AUDIO BROWSER V2 !!!")

            showError(
                title = getString(R.string.music_library_header_music),
                msg = "",
                clearBackStack = false
            )
        }

        with(binding) {
            musicLibraryCloseView
                .setOneFirePerIntervalClickListener(ClickInterval.NORMAL) {
                    handleBackClick()
                }

            // Retry does nothing while offline. When connected, it hides the no-connection group
            // and replays the last action in history. For example, if history ends in
            // OpenTracksByCategory, tracks are reloaded from scratch only when the current list is
            // null or empty.
            tryAgain.setOneFirePerIntervalClickListener(ClickInterval.NORMAL) {
                with(viewModel) {
                    if (isConnected) {
                        setLoading(false)

                        when (val action = actionHistory.lastOrNull()) {
                            is AudioContentAction.OpenMain -> {
                                loadMain()
                            }

                            is AudioContentAction.OpenSearch -> {
                                searchTracks(
                                    searchQuery,
                                    false
                                )
                            }

                            is AudioContentAction.OpenTracks -> {
                                openCategory(
                                    category = action.category
                                )
                            }

                            is AudioContentAction.OpenAllPlaylists -> {
                                loadAllPlaylists()
                            }

                            is AudioContentAction.OpenCategory -> {
                                val id = action.category.id

                                loadTags(id)
                            }

                            is AudioContentAction.OpenAllPopular -> {
                                loadTracks(
                                    reload = tracks.value.isNullOrEmpty(),
                                    category = null,
                                    soundstripeTagId = null
                                )
                            }

                            is AudioContentAction.OpenTracksByCategory -> {
                                loadTracks(
                                    reload = tracks.value.isNullOrEmpty(),
                                    category = action.category,
                                    soundstripeTagId = action.soundstripeTag.id
                                )
                            }

                            is AudioContentAction.PlayTrack -> {
                                // Playback and download actions are not replayed as actions. The
                                // history is cleared, and the player's current track, if there is
                                // one, is toggled again; a download also selects it.
                                clearActionHistory()

                                audioPlayer.track?.let { togglePlayback(it) }
                            }

                            is AudioContentAction.DownloadTrack -> {
                                clearActionHistory()

                                audioPlayer.track?.let {
                                    togglePlayback(it)
                                    selectTrack(it)
                                }
                            }

                            else -> {
                                Log.w("ABV2VM", "No action to repeat", null)
                                externalLogger?.log("ABV2VM", "No action to repeat")
                            }
                        }
                    }
                }
            }
        }

        viewModel.contentActions.observe(viewLifecycleOwner,
            ContentActionObserver(this)
        )

        // A true status shows the no-connection group and false hides it. This is why retry sets
        // false first.
        viewModel.loadingStatus.observe(viewLifecycleOwner) { loading ->
            binding.noConnectionGroup.visibility = when {
                loading -> View.VISIBLE
                else -> View.GONE
            }
        }

        viewModel.connectionErrorState.observe(viewLifecycleOwner) {
            // Only an event whose unhandled content is true triggers a back step.
            if (it.getContentIfNotHandled() == true) {
                handleBackClick()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Playback stops whenever the view is destroyed, not only when the sheet is dismissed.
        viewModel.resetPlayback()
    }

    override fun onDetach() {
        super.onDetach()
        trackHandler = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Only the non-cutting flow reports a null selection when the sheet closes.
        if (!args.requireCutting) {
            trackHandler?.onMusicTrackSelected(null)
        }

        viewModel.cancelSearch()
        viewModel.playbackPositionProvider.release()
        // Compared with != false so that a null status is also reset to false.
        if (viewModel.loadingStatus.value != false) {
            viewModel.setLoading(false)
        }
        viewModel.deleteTrackActionsFromHistory()
    }

    private fun handleBackClick() {
        val message = "handleBackClick = ${viewModel.rawDataExtracting}, fragments count = ${childFragmentManager.backStackEntryCount}"
        Log.d(TAG, message)
        externalLogger?.log(TAG, message)

        // Back presses are ignored while raw data extraction is in progress. onDismissed clears
        // the flag when the trim sheet closes.
        if (!viewModel.rawDataExtracting) {
            // A count of one means only the root screen remains, so the sheet dismisses instead of
            // popping into an empty container. For example, main then tracks gives a count of 2
            // and pops back to main; a count of 1 dismisses.
            if (childFragmentManager.backStackEntryCount > 1) {
                viewModel.clearActionHistory()

                // Leaving search restores the track list and pagination parameters that were saved
                // in the view model.
                if (childFragmentManager.fragments.lastOrNull() is GarneRexV2SearchFragment) {
                    with(viewModel) {
                        audioPlayer.paginationParams = savedPaginationParams
                        tracks.value = savedTracks
                    }
                }

                viewModel.resetPlayback()
                viewModel.cancelSearch()
                childFragmentManager.popBackStack()
                updateToolbar()
            } else {
                Log.d(TAG, "handleBackClick : dismiss")
                externalLogger?.log(TAG, "handleBackClick : dismiss")

                dismiss()
            }
        }
    }

    override fun onMusicTrackSelected(data: TrackData?) {
        val message = "handleMusicTrack = $data"
        Log.d(TAG, message)
        externalLogger?.log(TAG, message)
        trackHandler?.onMusicTrackSelected(data)

        // Cleared before dismiss so that onDismiss cannot send a second, null result to the
        // handler.
        trackHandler = null

        dismiss()
    }

    /**
     * Shows the close icon only when the last history action is OpenMain. Any other action, or an
     * empty history, shows the back icon.
     */
    internal fun updateToolbar() {
        binding.musicLibraryCloseView.setImageResource(
            when (viewModel.actionHistory.lastOrNull()) {
                is AudioContentAction.OpenMain -> {
                    R.drawable.ic_music_library_close
                }

                else -> R.drawable.ic_music_library_back
            }
        )

        binding.musicLibraryHeader.text = getBackStackTitle()
    }

    /**
     * Entry names are the headers passed to addFragment, so the top entry's name is the visible
     * title. At least one entry must exist, otherwise the position is -1.
     */
    internal fun getBackStackTitle(): String {
        val position = childFragmentManager.backStackEntryCount - 1
        return childFragmentManager
            .getBackStackEntryAt(position).name
            ?: ""
    }

    internal fun showCategories(category: AudioContentCategory?, type: Type) {
        // Stops playback and clears loading state and the old secondary items, so the new screen
        // starts without rows from the previous one.
        viewModel.resetPlayback()
        viewModel.resetLoadingState()
        viewModel.secondaryItems.value = emptyList()

        // Artists get a fixed header. Other types use the category title, or the playlists header
        // when the category is null.
        val header = when (type) {
            Type.ARTIST -> getString(R.string.soundtripe_artists)
            else -> category?.title ?: getString(R.string.soundstripe_playlists_header)
        }

        addFragment(
            fm = childFragmentManager,
            fragment = GarneRexV2CategoriesFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("category", category)
                    putSerializable("type", type)
                }
            },
            newStackEntryName = header,
            container = R.id.fragment_container
        )

        // Runs the add synchronously, so the new fragment and its named entry exist as soon as
        // this returns.
        childFragmentManager.executePendingTransactions()
    }

    internal fun showTracks(category: AudioContentCategory?, tag: AudioContentCategory?) {
        viewModel.resetPlayback()
        viewModel.resetLoadingState()
        viewModel.tracks.value = emptyList()

        // The header prefers the category title, then the tag title, then the trending songs
        // string when both are null.
        val header = when {
            category != null -> category.title
            tag != null -> tag.title
            else -> resources.getString(R.string.soundtripe_trending_songs)
        }

        addFragment(
            fm = childFragmentManager,
            fragment = GarneRexV2TracksFragment().apply {
                // Arguments are attached only when a category is given, so with only a tag the
                // fragment receives no bundle.
                if (category != null) {
                    arguments = Bundle().apply {
                        putParcelable("category", category)
                        putParcelable("tag", tag)
                    }
                }
            },
            newStackEntryName = header,
            container = R.id.fragment_container
        )

        childFragmentManager.executePendingTransactions()
    }

    internal fun showError(title: String, msg: String, clearBackStack: Boolean) {
        // With clearBackStack, the current top screen is popped immediately, so the error screen
        // replaces it instead of stacking above it.
        if (clearBackStack) {
            childFragmentManager.popBackStackImmediate()
        }

        var error = AudioContentAction.Error(msg)

        addFragment(
            fm = childFragmentManager,
            fragment = GarneRexV2ErrorFragment.newInstance(error),
            newStackEntryName = title,
            container = R.id.fragment_container
        )
    }
    
    /**
     * Called when the trim sheet closes, which re-enables back handling that was blocked during
     * extraction.
     */
    override fun onDismissed() {
        viewModel.rawDataExtracting = false
    }
}
