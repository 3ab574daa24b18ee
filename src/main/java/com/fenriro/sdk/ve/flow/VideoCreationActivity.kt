package com.fenriro.sdk.ve.flow

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.effects.ui.ObjectEffectListener
import app.koin.VideoEditorKoin
import app.media.effects.MediaPickerContract
import app.media.util.GalleryLauncher
import app.ui.anim.hasAllPermissions
import app.ui.anim.mediaPermissions
import app.ui.ext.UiRequestHandler
import app.ui.ext.addFragment
import app.ui.ext.showInfoAlertDialog
import app.ve.flow.observers.CameraPermissionsHandler
import app.ve.flow.observers.ExportResultCallback
import app.ve.flow.observers.ExportResultObserver
import app.ve.flow.observers.GalleryPermissionsHandler
import app.ve.flow.observers.RequiredPermissionsDeniedHandler
import androidx.activity.result.ActivityResultCallback
import com.fenriro.sdk.core.data.OnDraftResultHandler
import com.fenriro.sdk.core.domain.DraftAlertType
import com.fenriro.sdk.ve.flow.session.loadLastSession
import editor.restore.RestoreState
import com.fenriro.sdk.cameraui.data.PipConfig
import com.fenriro.sdk.core.data.Draft
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.core.data.SessionType
import com.fenriro.sdk.cameraui.ui.CameraFragment
import app.media.audio.MediaSourceInfo
import com.fenriro.sdk.ve.ext.toVideoRecordRange
import com.fenriro.sdk.core.domain.OpenGalleryMode
import com.fenriro.sdk.export.data.ExportResult
import com.fenriro.sdk.export.data.ExportStopReason
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.fenriro.sdk.ve.domain.EntryPoint
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import com.fenriro.sdk.veui.domain.effects.MusicEffectType
import java.util.UUID
import com.fenriro.sdk.veui.ui.autocut.AutoCutFragment
import com.fenriro.sdk.veui.domain.EditorAlertType
import com.fenriro.sdk.veui.domain.EditorArgs
import com.fenriro.sdk.veui.ui.editor.EditorFragment
import com.fenriro.sdk.veui.ui.trimmer.VideoTrimmerFragment
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import com.fenriro.sdk.veui.domain.jallalio.JallaLioAppearanceParams
import com.fenriro.sdk.veui.ui.OnTextEffectChangeHandler
import com.fenriro.sdk.veui.ui.text.JallaLioFragment
import unnamed.ObjectEffectEditorListener
import unnamed.StickerParams
import app.editor.drafts.StickerEffectCreationParams
import app.effects.ui.EffectPickListener
import com.fenriro.sdk.veui.ui.sticker.EditorStickersDialog
import android.graphics.Bitmap
import kotlin.reflect.KClass
import com.selrevel.R
import java.lang.ref.WeakReference
import org.koin.android.ext.android.getKoin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * Host of the video editor SDK's creation flow. The entry point in the intent picks the first
 * screen; the export result goes back to the caller under "EXTRA_EXPORTED_SUCCESS"
 * (VideoExportContract). The SDK runs only with a valid licence: otherwise the activity shows the
 * revoked-licence notice, and a tap on it finishes without a result.
 */
class VideoCreationActivity : AppCompatActivity(), EditorFragment.OnActionCallback, GalleryLauncher,
    VideoTrimmerFragment.ActionCallback, CameraFragment.OnActionCallback,
    OnDraftResultHandler, ObjectEffectListener, OnTextEffectChangeHandler, EffectPickListener, AutoCutFragment.OnActionCallback {

    /**
     * What the activity shows over its screens: nothing, or the import or export loading screen
     * with its progress in percent.
     */
    sealed class ViewState {
        object Idle : ViewState()
        data class ImportVideo(val progress: Int) : ViewState()
        data class ExportVideo(val progress: Int) : ViewState()
    }

    /** The flow's view model, from the SDK's Koin once the licence is valid. */
    lateinit var viewModel: VideoCreationViewModel

    /** Each assignment shows or hides the blur and the loading screen (ActivityStateObserver). */
    var viewState: ViewState by ActivityStateObserver(ViewState.Idle, this)

    /** The export result seen last, so the first progress update can be told apart. */
    var previousExportResult: ExportResult? = null

    val exportResultCallback: ExportResultCallback by lazy {
        InjectExportResultCallback(this).invoke() as ExportResultCallback
    }

    /** Asks for the camera and microphone; a refusal offers the app's settings. */
    val cameraPermissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), CameraPermissionsHandler(this))

    /** Asks for the gallery's media; a refusal offers the app's settings. */
    val mediaLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), GalleryPermissionsHandler(this))

    /**
     * Asks for what the flow needs to read its clips (getRequiredPermissions); a refusal explains
     * why and asks again, or offers the app's settings; leaving that dialog ends the flow
     * (RequiredPermissionsDeniedHandler).
     */
    @Suppress("UNCHECKED_CAST")
    val permissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(),
            RequiredPermissionsDeniedHandler(this) as ActivityResultCallback<Map<String, Boolean>>)

    val entryPoint: EntryPoint
        get() = intent.getSerializableExtra(EXTRA_ENTRY_POINT) as? EntryPoint ?: EntryPoint.CAMERA

    val pipConfig: PipConfig?
        get() = intent.getParcelableExtra(EXTRA_PIP_CONFIG)

    /** The gallery mode of the picks being imported, kept for a retry of a failed import. */
    private var importMode = OpenGalleryMode.NORMAL

    @OptIn(KoinInternalApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        VideoEditorKoin.start(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_creation)
        if (!FenriroLicenseManager.isLicenseValid) {
            findViewById<View>(R.id.videoCreationFragmentContainer).visibility = View.GONE
            findViewById<View>(R.id.videoCreationLicenseRevoked).apply {
                visibility = View.VISIBLE
                setOnClickListener(RevokedLicenseListener(this@VideoCreationActivity))
            }
            return
        }
        viewModel = EditorViewModelProvider(this, getKoin().scopeRegistry.rootScope).invoke() as VideoCreationViewModel
        viewModel.exportResult.observe(this, ExportResultObserver(this))
        viewModel.processingState.observe(this) { event -> event.getContentIfNotHandled()?.let(::onProcessingState) }
        // A device that the SDK can't run on is told so, and closing the notice ends the flow.
        if (!viewModel.sdkCompatibilityDetector.isSupported()) {
            supportFragmentManager.showInfoAlertDialog(getString(R.string.video_creation_device_not_supported),
                getString(R.string.close), false, FinishOnNotSupportedDialogAction(this), FinishOnNotSupportedAction(this))
        }
        viewModel.sessionManager.sessionState.observe(this) { event -> event.getContentIfNotHandled()?.let(::onRestoreState) }
        if (savedInstanceState == null) openEntryPoint()
        // The camera and the gallery ask for their own permissions, and only one request can run at a time.
        if (savedInstanceState == null && entryPoint !in setOf(EntryPoint.CAMERA, EntryPoint.PIP, EntryPoint.GALLERY)) requestRequiredPermissions()
    }

    /** The clips on the device that the flow reads: the gallery's media. */
    fun getRequiredPermissions(): Array<String> = mediaPermissions

    /** Why the flow asks for them. */
    fun getRequiredPermissionsMessage(): String = getString(R.string.permission_gallery_description_message)

    private fun requestRequiredPermissions() {
        if (hasAllPermissions(getRequiredPermissions())) onRequiredPermissionsGranted()
        else permissionsLauncher.launch(getRequiredPermissions())
    }

    /** With the clips readable, the last session is offered for restore (loadLastSession). */
    fun onRequiredPermissionsGranted() = viewModel.sessionManager.loadLastSession(false)

    /**
     * The screens of a saved session: a draft chosen on the drafts list is restored at once, the
     * last session is offered first (restore, or discard and start anew).
     */
    private fun onRestoreState(state: RestoreState) {
        if (state.session.isEmpty()) return
        val restore = RestoreSessionAction(state.session, state.entryPoint, this)
        if (state.forceRestore) {
            restore.invoke()
        } else {
            viewModel.confirmationDialogProvider.show(WeakReference(this), supportFragmentManager, DraftAlertType.RESTORE,
                false, restore, RestartSessionAction(this), RestartSessionFallbackAction(this))
        }
    }

    /** The saved session is dropped (its records stay on disk) and the flow goes on anew. */
    fun discardRestoreAction() = viewModel.discardLastSessionAndCreateNew()

    /** The drafts list under the restored draft's screens, so back returns to it. */
    fun addDraftsToBackStackIfNeeded() =
        viewModel.draftsContentProvider.launchRequest(WeakReference(this), Intent(), NoOpDraftHandler)

    fun showFragmentContainer() {
        findViewById<View>(R.id.videoCreationFragmentContainer).visibility = View.VISIBLE
    }

    /** The draft chosen on the drafts list (DraftsFragment) is opened where it was left. */
    override fun saveDraft(draft: Draft) = viewModel.restoreDraft(draft)

    /** The first screen of the flow, by the intent's entry point. */
    private fun openEntryPoint() {
        when (entryPoint) {
            // The drafts list; the draft chosen there comes back to the host (OnDraftResultHandler).
            EntryPoint.DRAFTS -> viewModel.draftsContentProvider.launchRequest(WeakReference(this), Intent(), NoOpDraftHandler)
            // The camera, with the track and picture-in-picture source that the intent brings.
            EntryPoint.CAMERA, EntryPoint.PIP -> supportFragmentManager.addFragment(
                CameraFragment.newInstance(intent.getParcelableExtra(EXTRA_AUDIO_TRACK), pipConfig, SessionType.CAMERA),
                CAMERA_TAG, R.id.videoCreationFragmentContainer, false)
            else -> Unit
        }
    }

    /**
     * The gallery's picks (its next button); an empty list is the gallery left with back, which
     * closes it.
     */
    override fun openGallery(mode: OpenGalleryMode, preselectedItems: List<Uri>) {
        if (preselectedItems.isEmpty()) {
            supportFragmentManager.popBackStack()
            return
        }
        processSelectedUris(preselectedItems, mode)
    }

    /** Imports the picked videos and pictures as the session's clips (processSelectedResources). */
    fun processSelectedUris(uris: List<Uri>, mode: OpenGalleryMode) {
        importMode = mode
        viewModel.selectedResources = uris
        viewModel.processSelectedResources()
    }

    /**
     * The import shows its loading screen while it runs; a failed import offers to try again, an
     * import cancelled on its loading screen only closes it.
     */
    private fun onProcessingState(state: VideoCreationViewModel.ProcessingState) {
        when (state) {
            is VideoCreationViewModel.ProcessingState.InProgress -> viewState = ViewState.ImportVideo(state.progress)
            is VideoCreationViewModel.ProcessingState.Success -> {
                viewState = ViewState.Idle
                if (importMode == OpenGalleryMode.AUTOCUT) openAutoCut(state.videoRangeList) else openTrimmer(state.videoRangeList)
            }
            is VideoCreationViewModel.ProcessingState.Failure -> {
                viewState = ViewState.Idle
                if (state.cause != null) {
                    viewModel.confirmationDialogProvider.show(WeakReference(this), supportFragmentManager,
                        EditorAlertType.IMPORT_FAILED, false, ProcessFailedImportAction(this, importMode), {}, {})
                }
            }
        }
    }

    /**
     * The trimmer over the imported clips, in place of the gallery they were picked in. Clips added
     * from the trimmer's gallery follow the clips it had, in a new trimmer in its place.
     */
    private fun openTrimmer(imported: VideoRangeList) {
        val trimmer = supportFragmentManager.findFragmentByTag(VideoTrimmerFragment.TAG) as? VideoTrimmerFragment
        val addToTrimmer = importMode == OpenGalleryMode.ADD_TO_TRIMMER && trimmer != null
        val clips = if (addToTrimmer) VideoRangeList(trimmer!!.videoRanges.data + imported.data) else imported
        supportFragmentManager.popBackStack(if (addToTrimmer) VideoTrimmerFragment.TAG else GALLERY_TAG,
            FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.addFragment(
            VideoTrimmerFragment.newInstance(clips, viewModel.cameraAudioTrackHolder.getTrack(), false, pipConfig),
            VideoTrimmerFragment.TAG, R.id.videoCreationFragmentContainer, true)
    }

    /** The gallery's auto-cut picks go to the auto-cut screen (its themes over the clips), in place of the gallery. */
    private fun openAutoCut(clips: VideoRangeList) {
        supportFragmentManager.popBackStack(GALLERY_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.addFragment(AutoCutFragment.newInstance(clips, false), AUTOCUT_TAG, R.id.videoCreationFragmentContainer, true)
    }

    /** AutoCutFragment.OnActionCallback: the clips cut to the picked theme go on to the editor. */
    override fun onAutoCutDone(videos: List<VideoRecordRange>) {
        val clips = VideoRangeList(videos)
        supportFragmentManager.addFragment(EditorFragment.newInstance(EditorArgs(clips, true, clips.data.any { it.pipApplied })),
            EditorFragment.TAG, R.id.videoCreationFragmentContainer, true)
    }

    /** The camera's permissions, which CameraFragment asks its host for (their refusal: CameraPermissionsHandler). */
    override fun requestCameraPermissions() = cameraPermissionsLauncher.launch(arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO))

    // VideoTrimmerFragment.ActionCallback

    /** The gallery's media permissions (their refusal: GalleryPermissionsHandler). */
    override fun onRequestPermissions() = RequestMediaPermissionsAction(this, mediaPermissions.toList()).invoke()

    /** The gallery over the trimmer, for clips to add to it; the picks come back to [openGallery]. */
    override fun openGallery() {
        val trimmer = supportFragmentManager.findFragmentByTag(VideoTrimmerFragment.TAG) ?: return
        val gallery = getKoin().get<UiRequestHandler<List<Uri>, Fragment>>(named("mediaDataProvider")) { parametersOf(true) }
        val args = MediaPickerContract.createArgs(OpenGalleryMode.ADD_TO_TRIMMER, maxItems = viewModel.editorConfig.maxMediaSources)
        gallery.launchRequest(WeakReference(trimmer), Intent().putExtras(args)) {}
    }

    /** The trimmed clips go on to the editor, with the trimmer's track laid again under their camera clips ([layCameraTrack]). */
    override fun onDone() {
        val trimmer = supportFragmentManager.findFragmentByTag(VideoTrimmerFragment.TAG) as? VideoTrimmerFragment ?: return
        val clips = trimmer.videoRanges
        trimmer.trackData?.let { layCameraTrack(it, clips.data) }
        supportFragmentManager.addFragment(EditorFragment.newInstance(EditorArgs(clips, true, clips.data.any { it.pipApplied })),
            EditorFragment.TAG, R.id.videoCreationFragmentContainer, true)
    }

    /**
     * Leaving the screen while exporting interrupts the export; the screen asks to export again
     * when it is back (ExportResultObserver).
     */
    override fun onStop() {
        super.onStop()
        if (viewState is ViewState.ExportVideo) {
            viewModel.exportFlowManager.stop(ExportStopReason.INTERRUPT)
        }
    }

    /** A flow that ends lets go of the players its screens had (ExportDataAction). */
    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing && ::viewModel.isInitialized) ExportDataAction(viewModel).invoke()
    }

    /** Exports the editor's session (EditorSessionHolder) with the caller's additional data. */
    fun exportVideo() {
        val params = viewModel.exportParamsHolder.session ?: return
        params.additionalExportData = intent.getParcelableExtra(EXTRA_ADDITIONAL_EXPORT_DATA)
        viewModel.exportFlowManager.startExport(params)
    }

    // CameraFragment.OnActionCallback

    /**
     * The camera's clips go on to the editor, with the track they were recorded to: the editor's camera-track music
     * (EditorSessionHelper.createAudioTrack), under all the clips from the track's start, as addCameraTrackToMusicEffects lays it.
     */
    override fun onVideosRecorded(recordedVideos: List<MediaSourceInfo>, track: TrackData?) {
        track?.let(viewModel::setActiveAudioTrack)
        track?.let { viewModel.effectsRepository.addAudioTrack(viewModel.sessionHelper.createAudioTrack(it, 0L, it.fromMs, recordedVideos.sumOf { clip -> clip.durationMs }, 0L)) }
        val clips = VideoRangeList(recordedVideos.map { it.toVideoRecordRange() })
        supportFragmentManager.addFragment(EditorFragment.newInstance(EditorArgs(clips, true, clips.data.any { it.pipApplied })),
            EditorFragment.TAG, R.id.videoCreationFragmentContainer, true)
    }

    /**
     * The editor's camera-track music after a trim, as addTrimmedCameraTrackToMusicEffects lays it in the session file: one
     * effect from the track's start under each run of camera clips on the trimmed timeline; other clips only move it on.
     */
    private fun layCameraTrack(track: TrackData, clips: List<VideoRecordRange>) {
        val music = viewModel.effectsRepository
        music.setAudioTracks(music.getMusic().filterNot { (it as? EditorMusicEffect)?.type == MusicEffectType.CAMERA_TRACK }.toMutableList())
        val runs = mutableListOf<LongRange>()
        var position = 0L
        for (clip in clips) {
            if (clip.type == VideoSourceType.CAMERA || clip.type == VideoSourceType.CAMERA_SLIDESHOW) {
                // a camera clip right after the last run extends it
                if (runs.lastOrNull()?.last == position) runs[runs.lastIndex] = runs.last().first..position + clip.trimmedDurationMs
                else runs += position..position + clip.trimmedDurationMs
            }
            position += clip.trimmedDurationMs
        }
        var laidMs = 0L
        for (run in runs) {
            music.addAudioTrack(viewModel.sessionHelper.createAudioTrack(track.copy(id = UUID.randomUUID()), run.first, track.fromMs,
                run.last - run.first, laidMs).also { laidMs += it.effectDurationMs })
        }
    }

    /** The clips of a camera that the editor opened go on to the editor the same way. */
    override fun onVideosSelected(gallerySelectedVideo: List<MediaSourceInfo>, track: TrackData?) = onVideosRecorded(gallerySelectedVideo, track)

    override fun onFlashlightChanged(enabled: Boolean) = Unit

    override fun onRecordingStarted() = Unit

    override fun onRecordingFinished(maxDurationReached: Boolean) = Unit

    override fun onAction() = Unit

    // EditorFragment.OnActionCallback

    override fun onCancelled() = finish()

    /** The editor's music button: the music editor over the editor's clips (MusicEditorLauncher). */
    override fun onSoundPickerRequested() {
        val editor = supportFragmentManager.findFragmentByTag(EditorFragment.TAG) as? EditorFragment ?: return
        viewModel.musicEditorLauncher.notifyRange(R.id.videoCreationFragmentContainer, WeakReference(this), editor.videoRanges)
    }

    override fun onSaveCompleted(proceedToExport: Boolean, draft: Draft) {
        if (proceedToExport) exportVideo() else viewModel.exportDraft(this, draft)
    }

    override fun startEdit() = exportVideo()

    /** The editor's trim: the trimmer over the editor with its clips and camera track; its done opens the editor again ([onDone]). */
    override fun onSessionDataSaved(videoRanges: VideoRangeList, trackData: TrackData?, cameraAudioMuted: Boolean) {
        trackData?.let(viewModel::setActiveAudioTrack)
        supportFragmentManager.addFragment(VideoTrimmerFragment.newInstance(videoRanges, trackData, false, pipConfig),
            VideoTrimmerFragment.TAG, R.id.videoCreationFragmentContainer, true)
    }

    // ObjectEffectListener: the object effect editor (ObjectEffectLauncher) over the editor, and the text editor it asks for

    override fun openFragment(fragment: Fragment, tag: String) =
        supportFragmentManager.addFragment(fragment, tag, R.id.videoCreationFragmentContainer, true)

    override fun onEffectChanged(type: KClass<out ObjectEffect>, effect: ObjectEffect?) {
        if (type == ObjectEffect.TextEffect::class) openFragment(JallaLioFragment().also { it.effect = effect as? ObjectEffect.TextEffect }, "JallaLioFragment")
        // the sticker picker finds this activity as its EffectPickListener
        if (type == ObjectEffect.StickerEffect::class) EditorStickersDialog().show(supportFragmentManager, "EditorStickersDialog")
    }

    // EffectPickListener: the picked sticker (its GIF and full-size URL) goes to the object effect editor
    override fun onItemSelected(item: StickerEffectCreationParams) {
        val gif = item.stickerBuffer.duplicate().apply { rewind() }.let { b -> ByteArray(b.remaining()).also { b.get(it) } }
        objectEffectEditor?.onStickerCreated(StickerParams(gif, item.width, item.height, item.title, item.hiResUrl))
    }

    // OnTextEffectChangeHandler: the text editor's result goes back to the object effect editor (a new text starts unrotated)

    private val objectEffectEditor get() = supportFragmentManager.findFragmentByTag("ObjectEffectEditorFragment") as? ObjectEffectEditorListener

    override fun onTextBitmapReady(textBitmap: Bitmap, jallaLioAppearanceParams: JallaLioAppearanceParams, aspectRatioWidth: Float) {
        objectEffectEditor?.onImageAdded(textBitmap, jallaLioAppearanceParams, 0f)
    }

    override fun onObjectEffectAdded(effect: ObjectEffect.TextEffect) = Unit

    override fun onObjectEffectRemoved(effect: ObjectEffect.TextEffect) { objectEffectEditor?.onEffectEdited(effect) }

    override fun onTextEditDone() { objectEffectEditor?.onEditorClosed() }

    override fun onTextEffectChanged(effect: ObjectEffect.TextEffect) { objectEffectEditor?.onTextEffectUpdated(effect) }

    companion object {
        const val EXTRA_ENTRY_POINT = "EXTRA_ENTRY_POINT"
        const val EXTRA_PIP_CONFIG = "EXTRA_PIP_CONFIG"
        const val EXTRA_ADDITIONAL_EXPORT_DATA = "EXTRA_ADDITIONAL_EXPORT_DATA"
        const val EXTRA_AUDIO_TRACK = "EXTRA_AUDIO_TRACK"
        const val CAMERA_TAG = "CameraFragment"

        /** The gallery's tag and back-stack name in the container (GalleryPickerContract). */
        private const val GALLERY_TAG = "GalleryContainer"
        const val AUTOCUT_TAG = "AutoCut"

        /**
         * The intent that opens the flow on the camera; a picture-in-picture video (Uri.EMPTY
         * for none) and an audio track are handed to the camera.
         */
        @JvmStatic
        fun startFromCamera(
            context: Context,
            pipConfig: PipConfig,
            additionalExportData: Parcelable?,
            audioTrackData: TrackData?
        ): Intent = Intent(context, VideoCreationActivity::class.java)
            .putExtra(EXTRA_ENTRY_POINT, EntryPoint.CAMERA)
            .putExtra(EXTRA_PIP_CONFIG, pipConfig)
            .putExtra(EXTRA_ADDITIONAL_EXPORT_DATA, additionalExportData)
            .putExtra(EXTRA_AUDIO_TRACK, audioTrackData)
    }
}
