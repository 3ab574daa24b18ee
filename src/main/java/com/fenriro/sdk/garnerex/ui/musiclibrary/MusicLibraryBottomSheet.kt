/*
 * Hosts the music library as a bottom sheet whose child fragment back stack holds one screen per
 * browsing step, and whose header shows the name of the top back stack entry. State lives in a
 * view model shared with the host activity: its actionStack and LiveData streams drive navigation,
 * retry, the offline banner and error snackbars. On attach the sheet finds a track callback on the
 * parent fragment or the host context. A selected track is passed there once and the sheet
 * dismisses. Dismissal releases the player, clears the view model, and reports null when no
 * cutting step is requested.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.updateMargins
import androidx.core.view.updatePaddingRelative
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenriro.sdk.garnerex.databinding.FragmentMusicLibraryBottomSheetBinding
import com.fenriro.sdk.garnerex.domain.Type
import com.fenriro.sdk.garnerex.ui.GarneRexV2Args
import com.fenriro.sdk.garnerex.ui.GarneRexV2ErrorFragment
import com.fenriro.sdk.garnerex.ui.AudioContentAction
import com.fenriro.sdk.garnerex.ui.LoadState2
import com.fenriro.sdk.garnerex.ui.TrackCutBottomSheet
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.fenriro.sdk.core.ui.ClickInterval
import com.fenriro.sdk.core.ui.OnMusicTrackHandler
import com.fenriro.sdk.core.ui.ext.addFragment
import com.fenriro.sdk.core.ui.ext.addFragmentToStack
import com.fenriro.sdk.core.ui.ext.setOneFirePerIntervalClickListener
import com.selrevel.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import unnamed.MusicLibraryDialog
import unnamed.OnShowHandler
import unnamed.externalLogger
import unnamed.showError

private const val TAG = "MusicLibraryBottomSheet"

internal class MusicLibraryBottomSheet : BottomSheetDialogFragment(R.layout.fragment_music_library_bottom_sheet),
    OnMusicTrackHandler, TrackCutBottomSheet.DismissListener {

    /**
     * Only valid between onViewCreated and onDestroyView, so the inset listener and observers must
     * not touch it outside that window.
     */
    private val binding: FragmentMusicLibraryBottomSheetBinding by viewBinding(FragmentMusicLibraryBottomSheetBinding::bind)

    /**
     * Resolved in onAttach and cleared after one delivery in onTrackSelected and in onDetach, so
     * later callbacks through it become no-ops.
     */
    private var musicTrackHandler: OnMusicTrackHandler? = null

    /**
     * While true the content-unavailable snackbar is suppressed; navigateBack sets it back to
     * false when it pops an error screen.
     */
    private var errorHandled: Boolean = false

    /**
     * sharedViewModel scopes the instance to the host activity, so its state outlives this dialog,
     * which is why onDismiss clears it explicitly.
     */
    internal val viewModel: MusicLibraryViewModel by sharedViewModel()

    /**
     * Lazy with no synchronization, so first access must happen on the main thread after arguments
     * are set; missing arguments throw IllegalArgumentException and a wrong type throws
     * ClassCastException.
     */
    internal val argsHolder: Lazy<GarneRexV2Args> = lazy(LazyThreadSafetyMode.NONE) {
        val parcelable = requireArguments().getParcelable<Parcelable>("EXTRA_MUSIC_LIBRARY_ARGS")
            ?: throw IllegalArgumentException("'parcelable' data must be set!")
        parcelable as GarneRexV2Args
    }

    override fun getTheme(): Int = R.style.Theme_MusicLibraryBottomSheetTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MusicLibraryDialog(this, requireContext()).also { dialog ->
            dialog.setOnShowListener(OnShowHandler(dialog, this))
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment takes precedence over the host context; if neither implements the
        // interface the handler stays null and selected tracks are dropped after logging.
        musicTrackHandler = when {
            parentFragment is OnMusicTrackHandler -> parentFragment as OnMusicTrackHandler
            this.context is OnMusicTrackHandler -> this.context as OnMusicTrackHandler
            else -> {
                if (this.context == null) {
                    Log.e(TAG, "Fragment not attached to host", null)
                    externalLogger?.log(TAG, "Fragment not attached to host")
                } else {
                    val message = "Can not get ${OnMusicTrackHandler::class.java.simpleName} callback"
                    Log.e(TAG, message, null)
                    externalLogger?.log(TAG, message)
                }
                null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without the license feature the root screen is an error fragment, under the same header
        // name that updateHeader later reads back from the back stack entry.
        if (FenriroLicenseManager.getLicense().supportsMusicLibrary) {
            addFragment(childFragmentManager, MusicLibraryMainFragment(), resources.getString(R.string.music_library_header_music), R.id.fragment_container)
        } else {
            Log.e(TAG, "!!! THE LICENSE DOES NOT SUPPORT MUSIC LIBRARY FEATURE !!!", null)
            externalLogger?.log(TAG, "!!! THE LICENSE DOES NOT SUPPORT MUSIC LIBRARY FEATURE !!!")
            addFragment(childFragmentManager, GarneRexV2ErrorFragment.newInstance(AudioContentAction.Error()), resources.getString(R.string.music_library_header_music), R.id.fragment_container)
        }

        // Throttled to one click per ClickInterval.NORMAL, so a double tap cannot pop two screens.
        binding.musicLibraryCloseView.setOneFirePerIntervalClickListener(interval = ClickInterval.NORMAL) {
            navigateBack()
        }

        viewModel.currentAction.observe(viewLifecycleOwner, ActionObserver(this))

        viewModel.noConnection.observe(viewLifecycleOwner) { show ->
            binding.noConnectionGroup.setVisibility(if (show) View.VISIBLE else View.GONE)
        }

        // getContentIfNotHandled consumes the event, so re-observing the same LiveData does not
        // navigate back a second time.
        viewModel.backRequests.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() == true) {
                navigateBack()
            }
        }

        // Retry replays the action on top of actionStack, guarded by repeatAvailable, and hides
        // the retry state first; last() throws if the stack is empty.
        binding.tryAgain.setOneFirePerIntervalClickListener(interval = ClickInterval.NORMAL) {
            viewModel.apply {
                if (repeatAvailable) {
                    setRepeat(show = false)
                    when (val repeatAction = actionStack.last()) {
                        is AudioContentAction.OpenMain -> openMainCategories()
                        is AudioContentAction.OpenAllCategories -> openAllOf(Type.COLLECTION)
                        is AudioContentAction.OpenAllGenres -> openAllOf(Type.GENRE)
                        is AudioContentAction.OpenTracks -> {
                            // Loading is posted before reloading; OpenTracks passes ignoreStackTop
                            // = true while popular and search pass false.
                            actionRequests.value = LoadState2.Loading
                            openTracks(category = repeatAction.category, ignoreStackTop = true)
                        }
                        is AudioContentAction.OpenAllPopular -> openPopular(ignoreStackTop = false)
                        is AudioContentAction.OpenSearch -> openSearchResults(queryText = searchQuery, ignoreStackTop = false)
                        is AudioContentAction.PlayTrack -> {
                            // PlayTrack and DownloadTrack both restart playback of
                            // playerState.currentTrack after stopping the preview; when no current
                            // track is set, nothing is retried.
                            stopPreview()
                            val source = playbackSource
                            playerState.currentTrack?.let { track ->
                                playTrack(audioSource = track, playbackSource = source)
                            }
                        }
                        is AudioContentAction.DownloadTrack -> {
                            stopPreview()
                            val source = playbackSource
                            playerState.currentTrack?.let { track ->
                                playTrack(audioSource = track, playbackSource = source)
                                downloadTrack(source = track)
                            }
                        }
                        is AudioContentAction.LoadMoreTracks -> {
                            stopPreview()
                            loadMoreTracks()
                        }
                        else -> {
                            Log.w("ABV2MusicLibrary", "No action to repeat", null)
                            externalLogger?.log("ABV2MusicLibrary", "No action to repeat")
                        }
                    }
                }
            }
        }

        // The event is consumed even when errorHandled suppresses the snackbar, so it will not
        // show later.
        viewModel.contentUnavailable.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() == true) {
                if (!errorHandled) {
                    dialog?.window?.decorView?.showError(binding.snackbarAnchor, getString(R.string.music_library_content_unavailable))
                }
            }
        }
    }

    /**
     * A null selection skips the callback but still dismisses; nulling the handler after delivery
     * keeps onDismiss from sending a second, null result.
     */
    override fun onTrackSelected(data: TrackData?) {
        data?.let {
            musicTrackHandler?.onTrackSelected(data)
            musicTrackHandler = null
        }
        dismiss()
    }

    /**
     * Called when the cut sheet closes, so a track can be chosen again.
     */
    override fun onDismissed() {
        viewModel.trackChosen = false
    }

    /**
     * The view model outlives the view, so playback is stopped here rather than left running.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.stopPlayback()
    }

    override fun onDetach() {
        super.onDetach()
        musicTrackHandler = null
    }

    /**
     * Teardown releases the player, empties tracks, cancels the job, resets and clears state; Idle
     * is posted, so observers see it asynchronously. When cutting is not required the handler gets
     * null, but after a real selection it is already null and nothing is sent.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        viewModel.apply {
            player.release()
            tracks.value = emptyList()
            job?.cancel()
            reset()
            trackChosen = false
            actionRequests.postValue(LoadState2.Idle)
        }
        viewModel.clearState()
        if (!argsHolder.value.requireCutting) {
            musicTrackHandler?.onTrackSelected(null)
        }
    }

    /**
     * Registered on the activity decor view and removed in onStop. The top system inset plus
     * default_padding becomes the close button's top margin and the header's top padding, e.g. a
     * 24 px status bar and 16 px padding give 40 px. Insets are returned unconsumed.
     */
    override fun onStart() {
        super.onStart()
        activity?.window?.decorView?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it) { _, insets ->
                val musicLibraryCloseViewLayoutParams = binding.musicLibraryCloseView.layoutParams as ConstraintLayout.LayoutParams

                musicLibraryCloseViewLayoutParams.updateMargins(
                    top = insets.systemWindowInsetTop + binding.musicLibraryCloseView.resources.getDimensionPixelSize(R.dimen.default_padding),
                )
                binding.musicLibraryCloseView.layoutParams = musicLibraryCloseViewLayoutParams
                binding.musicLibraryHeader.updatePaddingRelative(top = insets.systemWindowInsetTop + binding.musicLibraryHeader.resources.getDimensionPixelSize(R.dimen.default_padding))

                insets
            }
        }
    }

    override fun onStop() {
        super.onStop()
        activity?.window?.decorView?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, null)
        }
    }

    /**
     * With more than one child screen there are three cases: an error screen is popped and the
     * header restored, the main action on top dismisses, or playback and state are cleared before
     * popping. With one or no entries the sheet dismisses.
     */
    private fun navigateBack() {
        if (childFragmentManager.backStackEntryCount > 1) {
            if (viewModel.currentAction.value?.peekContent() is AudioContentAction.Error) {
                errorHandled = false
                viewModel.stopPreview()
                childFragmentManager.popBackStackImmediate()
                updateHeader()
            } else if (viewModel.actionStack.last() is AudioContentAction.OpenMain) {
                dismiss()
            } else {
                viewModel.stopPlayback()
                viewModel.reset()
                viewModel.clearState()
                viewModel.stopPreview()
                // The immediate pop plus executePendingTransactions make backStackEntryCount
                // reflect the pop before updateHeader reads the top entry.
                childFragmentManager.popBackStackImmediate()
                childFragmentManager.executePendingTransactions()
                updateHeader()
            }
        } else {
            dismiss()
        }
    }

    /**
     * Root-level actions (main, favorite, recent) get the close icon, others the back arrow. The
     * header text is the top entry's name, i.e. the tag given when the fragment was added, so at
     * least one entry must exist.
     */
    private fun updateHeader() {
        val last = viewModel.actionStack.last()
        binding.musicLibraryCloseView.setImageResource(
            if (last is AudioContentAction.OpenMain || last is AudioContentAction.OpenFavorite || last is AudioContentAction.OpenRecent) {
                R.drawable.ic_music_library_close
            } else {
                R.drawable.ic_music_library_back
            }
        )
        binding.musicLibraryHeader.text = childFragmentManager.getBackStackEntryAt(childFragmentManager.backStackEntryCount - 1).name
    }

    /**
     * Playback is stopped and the view model reset before pushing a ContentMusicLibraryFragment
     * that carries the action under arg_action. The tag becomes the back stack name shown in the
     * header, and executePendingTransactions makes the screen current before returning.
     */
    internal fun openContentFragment(action: AudioContentAction, tag: String) {
        viewModel.stopPlayback()
        viewModel.reset()
        addFragmentToStack(
            childFragmentManager,
            ContentMusicLibraryFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("arg_action", action)
                }
            },
            tag,
            R.id.fragment_container,
            immediately = true
        )
        childFragmentManager.executePendingTransactions()
    }
}
