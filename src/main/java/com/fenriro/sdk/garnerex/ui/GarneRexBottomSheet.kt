package com.fenriro.sdk.garnerex.ui

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.garnerex.callbacks.BrowserBackDialog
import app.garnerex.callbacks.ChangeObserver
import app.garnerex.callbacks.ConnectionErrorObserver
import app.garnerex.callbacks.DialogShowListener
import app.garnerex.callbacks.LiveDataFunctionObserver
import app.garnerex.callbacks.MusicLibraryEvent
import app.garnerex.callbacks.PermissionResultHandler
import app.garnerex.callbacks.PermissionStateObserver
import app.garnerex.callbacks.SheetState
import app.garnerex.callbacks.ShowCreatedRunnable
import app.garnerex.callbacks.ShowPreviousListRunnable
import app.garnerex.callbacks.ShowStatusRunnable
import app.garnerex.callbacks.ValueObserver
import app.garnerex.state.BrowserItem
import app.garnerex.state.ContentData
import app.garnerex.state.GarneRexState
import app.garnerex.state.LoadingStatus
import app.media.effects.ImageLoader
import app.media.util.DurationFormatter
import app.media.util.TrackValidator
import app.ui.ext.TrackSelectionListener
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.garnerex.data.ConnectionState
import com.fenriro.sdk.garnerex.data.TrackLoadingException
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selrevel.R
import music.library.mapping.toTrackData
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * The audio browser that GarneRexLauncher opens over the camera or the music editor: the remote
 * source's categories and tracks (or the device's tracks, from the library button), a search field,
 * a preview player per row and "use", which hands the track to the host's TrackSelectionListener
 * (a remote track is downloaded first) and closes the sheet. The screens and their loading state
 * come from GarneRexViewModel; back steps out of a category before the sheet closes.
 */
internal class GarneRexBottomSheet : BottomSheetDialogFragment(), GarneRexAdapter.ActionCallback {

    val viewModel: GarneRexViewModel by viewModel()

    private val imageLoader: ImageLoader by inject { parametersOf(this) }
    private val durationFormatter: DurationFormatter by inject(named("garneRexDurationFormatter"))
    private val trackValidator: TrackValidator by inject()

    val args: GarneRexArgs by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(requireArguments().getParcelable<GarneRexArgs>("EXTRA_AUDIO_BROWSER_ARGS")) {
            "'parcelable' data must be set!"
        }
    }

    /** Device tracks need audio read access: READ_MEDIA_AUDIO from Android 13, storage below it. */
    val permission: String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_AUDIO
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

    @Suppress("UNCHECKED_CAST")
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PermissionResultHandler(this) as ActivityResultCallback<Boolean>
    )

    /** The footer under the track list: load more, or progress while the next page loads. */
    lateinit var trackFooterAdapter: ReposLoadStateAdapter

    val adapter: GarneRexAdapter by lazy(LazyThreadSafetyMode.NONE) {
        GarneRexAdapter(imageLoader, this, durationFormatter, trackValidator, args.minTrackDurationMs)
    }

    /** The search field's text, after its delay. */
    val searchListener: (String) -> Unit = { query ->
        viewModel.actionCallback(MusicLibraryEvent.PerformSearch(query))
    }

    private var trackHandler: TrackSelectionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        trackHandler = parentFragment as? TrackSelectionListener ?: context as? TrackSelectionListener
    }

    override fun onDetach() {
        super.onDetach()
        trackHandler = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collapse asks the view model for the next page of the category shown.
        trackFooterAdapter = ReposLoadStateAdapter { viewModel.actionCallback(MusicLibraryEvent.Collapse) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BrowserBackDialog(this, requireContext(), theme).apply {
            setOnShowListener(DialogShowListener(this, this@GarneRexBottomSheet))
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_garnerex_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.currentState.observe(viewLifecycleOwner, ChangeObserver { state: GarneRexState? -> render(state) })
        viewModel.loadingEvent.observe(viewLifecycleOwner, PermissionStateObserver(this))
        viewModel.connectionErrorEvent.observe(viewLifecycleOwner, ConnectionErrorObserver(this))
        // Category content loads only while connected; the retry button waits for a connection.
        viewModel.connectionState.observe(viewLifecycleOwner, LiveDataFunctionObserver { state: ConnectionState? ->
            view.findViewById<View>(R.id.garneRexConnectionErrorBtn).isEnabled = state == ConnectionState.CONNECTED
        })
        // Over the camera, a track already applied can be removed from here.
        viewModel.currentTrack.observe(viewLifecycleOwner, ValueObserver { track: TrackData? ->
            view.findViewById<View>(R.id.garneRexCameraTrackResetBtn).isVisible =
                args.observeActiveAudioTrack && track != null
        })
    }

    private fun render(state: GarneRexState?) {
        // The last screen was closed.
        if (state == null) {
            dismissAllowingStateLoss()
            return
        }
        state.downloadedTrack?.let { track ->
            trackHandler?.onTrackSelected(track.toTrackData())
            trackHandler = null
            dismissAllowingStateLoss()
            return
        }
        val header = view?.findViewById<ImageView>(R.id.garneRexCloseView)
        header?.setImageResource(
            if (state.contentData is ContentData.Categories && (state.contentData as ContentData.Categories).category == null) {
                R.drawable.ic_music_library_close
            } else {
                R.drawable.ic_music_library_back
            }
        )
        setLoadingStatus(state.loadingStatus, state.lastChosenItem)
    }

    private fun setLoadingStatus(status: LoadingStatus, lastChosenItem: BrowserItem?) {
        when (status) {
            is LoadingStatus.Success -> {
                trackFooterAdapter.setLoadState(SheetState.Idle)
                adapter.submitList(status.trackList, ShowPreviousListRunnable(this, status, status.trackList, lastChosenItem))
            }
            is LoadingStatus.SuccessLoadMore -> {
                adapter.submitList(status.trackList, ShowCreatedRunnable(this))
            }
            is LoadingStatus.InProgress, is LoadingStatus.Error -> {
                trackFooterAdapter.setLoadState(SheetState.Idle)
                adapter.submitList(emptyList(), ShowStatusRunnable(this, status))
            }
        }
    }

    /** Shows the progress or the error of a screen whose list is empty. */
    fun showStatus(status: LoadingStatus) {
        val root = requireView()
        root.findViewById<View>(R.id.garneRexProgress).isVisible = status is LoadingStatus.InProgress
        val error = (status as? LoadingStatus.Error)?.error
        root.findViewById<View>(R.id.garneRexErrorGroup).isVisible = error != null
        root.findViewById<View>(R.id.garneRexTrackList).isVisible = error == null
        if (error != null) {
            root.findViewById<ImageView>(R.id.garneRexErrorImage).setImageResource(error.iconResId)
            root.findViewById<TextView>(R.id.garneRexErrorText).setText(error.messageResId)
            root.findViewById<View>(R.id.garneRexConnectionErrorBtn).isVisible =
                error is TrackLoadingException.ConnectionError
        }
    }

    /** A next page was added: the footer offers to load more again. */
    fun showNextPage() {
        showStatus(LoadingStatus.Success(emptyList()))
        trackFooterAdapter.setLoadState(SheetState.Failed)
    }

    /** A screen's list is shown; the item chosen last on it is scrolled into view. */
    fun showList(status: LoadingStatus, list: List<*>, lastChosenItem: BrowserItem?) {
        showStatus(status)
        val position = list.indexOfFirst {
            it == lastChosenItem || (it is BrowserItem.TrackItem && lastChosenItem is BrowserItem.TrackItem &&
                it.durationTrackData.id == lastChosenItem.durationTrackData.id)
        }
        if (position >= 0) {
            requireView().findViewById<RecyclerView>(R.id.garneRexTrackList).scrollToPosition(position)
        }
    }

    /** Explains why device tracks need the permission, then asks for it. */
    fun showPermissionDescriptionDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.audio_browser_permission_description)
            .setPositiveButton(android.R.string.ok) { _, _ -> permissionLauncher.launch(permission) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** The close (or back) button: steps out of the screen shown, and closes the sheet at the root. */
    fun onCloseClicked() = viewModel.actionCallback(MusicLibraryEvent.Expand)

    /** The library button: the device's tracks, once audio read access is granted. */
    fun onLibraryClicked() = viewModel.actionCallback(MusicLibraryEvent.Dismiss)

    /** Removes the track applied to the camera and closes the sheet. */
    fun onResetTrackClicked() {
        viewModel.actionCallback(MusicLibraryEvent.ShowPopular)
        dismissAllowingStateLoss()
    }

    /** Repeats the load that failed for want of a connection. */
    fun onConnectionRetryClicked() = viewModel.actionCallback(MusicLibraryEvent.Reload)

    // GarneRexAdapter.ActionCallback

    /** A row's tap plays its preview, or stops it when it is playing. */
    override fun onTrackUseClicked(item: BrowserItem.TrackItem) =
        viewModel.actionCallback(MusicLibraryEvent.TogglePlayback(item.durationTrackData))

    /** "Use" on a remote track: it is downloaded, then handed to the host. */
    override fun onTrackPlayClicked(item: BrowserItem.TrackItem) {
        val category = when (val content = viewModel.currentState.value?.contentData) {
            is ContentData.Tracks -> content.category?.title
            is ContentData.Categories -> content.category?.title
            else -> null
        }
        viewModel.actionCallback(MusicLibraryEvent.StartDownloadingTrack(item.durationTrackData, category ?: ""))
    }

    /** "Use" on a device track: it needs no download. */
    override fun onTrackPauseClicked(item: BrowserItem.TrackItem) =
        viewModel.actionCallback(MusicLibraryEvent.FinishDownloadingTrack(item.durationTrackData))

    override fun onSeekTo(position: Long) = viewModel.seekTo(position)

    /** The preview keeps playing while the thumb is dragged; onSeekTo moves it. */
    override fun onSeekStarted() {}

    override fun onSeekStopped() {}

    override fun onDismiss() = dismissAllowingStateLoss()

    override fun onCategoryClicked(item: BrowserItem.CategoryItem) =
        viewModel.actionCallback(MusicLibraryEvent.OpenCategory(item))

    /** Cancels a download: the track is finished without a local copy, so nothing is handed on. */
    override fun onTrackCancelClicked(item: BrowserItem.TrackItem) =
        viewModel.actionCallback(MusicLibraryEvent.FinishDownloadingTrack(item.durationTrackData))

    override fun onRetry() = viewModel.actionCallback(MusicLibraryEvent.Reload)
}
