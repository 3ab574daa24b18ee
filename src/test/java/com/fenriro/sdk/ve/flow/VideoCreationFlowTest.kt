package com.fenriro.sdk.ve.flow

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.TextView
import android.content.Context
import android.content.Intent
import android.media.MediaFormat
import android.net.Uri
import android.os.Looper
import android.util.Size
import android.view.View
import android.graphics.drawable.ColorDrawable
import android.webkit.MimeTypeMap
import androidx.test.core.app.ApplicationProvider
import app.editor.export.VideoInfo
import app.editor.license.EditorLicense
import app.editor.model.EditorSessionHelper
import app.media.util.DraftRepository
import app.camera.control2.RecordingControl
import com.fenriro.sdk.ve.flow.widget.RecordButtonView
import com.fenriro.sdk.ve.ext.VideoEditorUtils
import org.koin.android.ext.android.getKoin
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import app.export.ExportListener
import app.export.ExportParamsFactory
import app.media.effects.MediaResolver
import android.graphics.Bitmap
import com.fenriro.sdk.cameraui.ui.CameraFragment
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.core.domain.VideoSourceType
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.ui.landing.view.LandingContainer
import kotlinx.coroutines.runBlocking
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowStatFs
import standin.backend.BackendStandIn
import app.export.ExportResultData
import app.export.ExportTaskParams
import app.export.ExportedPreview
import app.export.encoder.ExportService
import app.koin.VideoEditorKoin
import app.media.SupportChecker
import app.media.util.UriValidator
import app.video.export.VideoExportContract
import com.fenriro.sdk.cameraui.data.PipConfig
import com.fenriro.sdk.core.AspectRatio
import com.fenriro.sdk.core.data.Draft
import com.fenriro.sdk.core.data.MediaValidationResultType
import com.fenriro.sdk.core.domain.OpenGalleryMode
import com.fenriro.sdk.core.ui.InfoAlertDialogFragment
import com.fenriro.sdk.export.data.ExportResult
import com.fenriro.sdk.export.data.ExportStopReason
import com.fenriro.sdk.export.data.ExportedVideo
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.fenriro.sdk.ve.domain.EntryPoint
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.effects.Effects
import com.fenriro.sdk.veui.ui.drafts.DraftsFragment
import com.fenriro.sdk.veui.ui.editor.EditorFragment
import com.fenriro.sdk.veui.ui.trimmer.VideoTrimmerFragment
import com.fenriro.android.sdk.ve.timeline.music.MusicEditorFragment
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import app.anim.defaultDuration
import java.util.UUID
import com.fenriro.sdk.x_license_utils.LicenseStatus
import com.selrevel.R
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource

/**
 * The creation flow as LandingContainer opens it, behind the SDK's licence check (the test sets the
 * licence valid). The export runs through the flow's own export controller on a recording export
 * service; the SDK parts that are not in the build yet are bound as failing leaves (FlowKoinLeaves).
 */
@RunWith(RobolectricTestRunner::class)
class VideoCreationFlowTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Exports one video from the preview and frames it is given; the first export can be left running. */
    private class RecordingExport(private val dir: File) : ExportService {
        var holdFirstExport = false
        override fun exportPreview(params: ExportTaskParams): Deferred<Result<ExportedPreview>> =
            CompletableDeferred(Result.success(ExportedPreview(Uri.fromFile(File(dir, "preview.png").apply { writeText("p") }))))

        /** When set, one video is exported for each of the parameters it makes, as the SDK's export does. */
        var paramsFactory: ExportParamsFactory? = null

        override fun exportFrames(params: ExportTaskParams, progressListener: ExportListener): Deferred<List<ExportResultData>> {
            progressListener.onProgress(50)
            if (holdFirstExport) {
                holdFirstExport = false
                return CompletableDeferred()
            }
            val files = paramsFactory?.createParams(params.effects, params.videoRanges, params.musicEffects, params.videoVolume)
                ?.map { File(it.destDir, it.fileName + it.fileExt) } ?: listOf(File(dir, "video.mp4"))
            val info = VideoInfo(10L, 3_000L, Size(720, 1280), 9.0 / 16.0, params.effects, emptyList(), emptyList())
            return CompletableDeferred(files.map { ExportResultData(Result.success(ExportedVideo(Uri.fromFile(it), 720, 1280, Uri.EMPTY, Uri.EMPTY, 3_000L)), info) })
        }

        override fun cancel() = Unit
    }

    private val export by lazy { RecordingExport(context.cacheDir) }

    private fun open(): VideoCreationActivity = openScreen().get()

    // what LandingContainer.startVideoCreation launches
    private fun fromCamera() = VideoCreationActivity.startFromCamera(context, PipConfig(Uri.EMPTY, false), null, null)

    private fun openScreen(vararg device: Module, intent: Intent = fromCamera()): ActivityController<VideoCreationActivity> {
        FlowKoinLeaves.prepare(context)
        FenriroLicenseManager.licenseStatus = LicenseStatus.VALID
        FenriroLicenseManager.license = EditorLicense("client", false, null, false, 1, emptySet(), null, false, true,
            false, false, false, false, false, false, false, false, false)
        startKoin {
            androidContext(context)
            modules(VideoEditorKoin.modules() + FlowKoinLeaves.module + module {
                factory<ExportService> { export }
            } + device)
        }
        return Robolectric.buildActivity(VideoCreationActivity::class.java, intent).setup()
    }

    @After
    fun tearDown() {
        stopKoin()
        FenriroLicenseManager.license = null
        FenriroLicenseManager.licenseStatus = null
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(1000) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun editedSession(activity: VideoCreationActivity) {
        activity.viewModel.exportParamsHolder.session = ExportTaskParams(
            videoRanges = VideoRangeList(emptyList()),
            effects = Effects(),
            musicEffects = emptyList(),
            videoVolume = 1f,
            coverFrameSize = Size(720, 1280),
            aspect = AspectRatio(9.0 / 16.0),
        )
    }

    private fun assertVideoHandedBack(activity: VideoCreationActivity) {
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        val result = VideoExportContract().parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        assertTrue(result is ExportResult.Success)
        assertEquals(720, (result as ExportResult.Success).videoList.single().width)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun theEditorsNextExportsAndHandsTheVideoBackToTheCaller() {
        val activity = open()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.videoCreationLicenseRevoked).visibility)
        editedSession(activity)

        activity.startEdit()

        assertVideoHandedBack(activity)
    }

    /** Leaving the screen mid-export interrupts it; back on the screen, the alert's yes exports again. */
    @Test
    fun anInterruptedExportAsksAndExportsAgain() {
        export.holdFirstExport = true
        val screen = openScreen()
        val activity = screen.get()
        editedSession(activity)
        activity.startEdit()
        idleUntil { activity.viewState is VideoCreationActivity.ViewState.ExportVideo }

        screen.pause().stop()
        idleUntil { activity.viewModel.exportFlowManager.result.value is ExportResult.Stopped }
        screen.restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()

        val alert = activity.supportFragmentManager.findFragmentByTag("EditorAlertDialogFragment")!!
        assertEquals(activity.getString(R.string.editor_alert_export_interrupted),
            alert.requireView().findViewById<TextView>(R.id.alertTitleText).text.toString())
        alert.requireView().findViewById<View>(R.id.alertPositiveButton).performClick()

        assertVideoHandedBack(activity)
    }

    /** The camera asks through the activity as it opens; a refusal explains why and offers the app's settings. */
    @Test
    fun aRefusedCameraPermissionOffersTheAppSettings() {
        val activity = open()
        // the camera (the entry's first screen) asks for them as it starts
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(setOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toSet())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("InfoAlertDialogFragment") as InfoAlertDialogFragment
        assertEquals(activity.getString(R.string.permission_camera_description_message),
            dialog.requireView().findViewById<TextView>(R.id.alertDescriptionText).text.toString())
        dialog.requireView().findViewById<View>(R.id.allowButton).performClick()

        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(activity.packageName, settings.data!!.schemeSpecificPart)
        assertTrue(!activity.isFinishing)
    }

    /** The editor's export shows its loading screen; its cancel stops the export: the screens come back, nothing is returned. */
    @Test
    fun cancellingTheExportScreenStopsTheExportAndKeepsEditing() {
        export.holdFirstExport = true
        val activity = open()
        editedSession(activity)
        activity.startEdit()
        val screen = { activity.supportFragmentManager.findFragmentByTag("EditorLoadingScreen") as? androidx.fragment.app.DialogFragment }
        idleUntil { screen()?.dialog?.isShowing == true }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.videoCreationBlurView).visibility)

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        screen()!!.dialog!!.findViewById<View>(R.id.loadingScreenCancelButton).performClick()
        idleUntil { activity.viewState == VideoCreationActivity.ViewState.Idle }

        assertTrue(activity.supportFragmentManager.findFragmentByTag("EditorLoadingScreen") == null)
        assertEquals(ExportResult.Stopped(ExportStopReason.CANCEL), activity.previousExportResult)
        assertEquals(VideoCreationActivity.ViewState.Idle, activity.viewState)
        assertTrue(!activity.isFinishing)
    }

    /** On a device the SDK can't run on, the flow says so, and closing the notice ends it without a video. */
    @Test
    fun anUnsupportedDeviceIsToldAndTheFlowEnds() {
        val activity = openScreen(module { single<SupportChecker> { SupportChecker { false } } }).get()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("InfoAlertDialogFragment") as InfoAlertDialogFragment
        assertEquals(activity.getString(R.string.video_creation_device_not_supported),
            dialog.requireView().findViewById<TextView>(R.id.alertDescriptionText).text.toString())
        dialog.requireView().findViewById<View>(R.id.allowButton).performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    /** Opened on the drafts entry, the flow starts on the drafts list (the view model's drafts navigator). */
    @Test
    fun theDraftsEntryOpensTheDraftsList() {
        val intent = Intent(context, VideoCreationActivity::class.java).putExtra(VideoCreationActivity.EXTRA_ENTRY_POINT, EntryPoint.DRAFTS)
        val activity = openScreen(intent = intent).get()
        shadowOf(Looper.getMainLooper()).idle()

        val drafts = activity.supportFragmentManager.findFragmentByTag("DraftsFragment") as DraftsFragment
        assertTrue(drafts.isResumed)
        assertEquals(R.id.videoCreationFragmentContainer, drafts.id)
        // no draft saved yet
        assertEquals(View.VISIBLE, drafts.requireView().findViewById<View>(R.id.draftsEmptyDescriptionView).visibility)
    }

    /** The gallery's picks are imported; a pick that is no video or picture fails, and the alert's yes tries again. */
    @Test
    fun aFailedGalleryImportOffersToTryAgain() {
        val activity = open()
        val notAVideo = Uri.fromFile(File(context.cacheDir, "notes.txt").apply { writeText("text") })
        val alert = { activity.supportFragmentManager.findFragmentByTag("EditorAlertDialogFragment") }

        activity.openGallery(OpenGalleryMode.NORMAL, listOf(notAVideo))
        idleUntil { alert()?.view != null }
        assertEquals(activity.getString(R.string.editor_alert_import_failed),
            alert()!!.requireView().findViewById<TextView>(R.id.alertTitleText).text.toString())
        assertEquals(VideoCreationActivity.ViewState.Idle, activity.viewState)

        val first = alert()!!
        first.requireView().findViewById<View>(R.id.alertPositiveButton).performClick()
        idleUntil { alert().let { it != null && it !== first && it.view != null } }
        assertTrue(alert() !== first)
        assertEquals(listOf(notAVideo), activity.viewModel.selectedResources)
    }

    /** The gallery's video check runs in native code: here every video passes it. */
    private fun openWithVideos() = openScreen(module {
        single<UriValidator>(named("videoDataValidator")) { object : UriValidator { override fun validate(uri: Uri) = MediaValidationResultType.VALID_FILE } }
    }).get().also { shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4"); org.robolectric.shadows.ShadowStatFs.registerStats("/", 2_000_000, 1_000_000, 1_000_000) }

    /** A video file in the cache whose picture runs [durationMs]. */
    private fun video(name: String, durationMs: Long): Uri {
        val clip = Uri.fromFile(File(context.cacheDir, name).apply { writeText("v") })
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(context, clip, null),
            MediaFormat.createVideoFormat("video/avc", 720, 1280).apply { setLong(MediaFormat.KEY_DURATION, durationMs * 1000) }, ByteArray(0))
        return clip
    }

    private fun VideoCreationActivity.trimmer() = supportFragmentManager.findFragmentByTag(VideoTrimmerFragment.TAG) as? VideoTrimmerFragment

    /**
     * A picked picture is made into a clip behind the import's loading screen (over the blur); the
     * screen's cancel stops the import and closes it, with no alert and no trimmer.
     */
    @Test
    fun theImportsLoadingScreenCancelsTheImport() {
        // the picture's clip is made on the device's GL and encoder: here it is never done
        val clip = CompletableDeferred<VideoRecordRange?>()
        val activity = openScreen(module {
            single<UriValidator>(named("imageDataValidator")) { object : UriValidator { override fun validate(uri: Uri) = MediaValidationResultType.VALID_FILE } }
            factory<MediaResolver> {
                object : MediaResolver {
                    override suspend fun resolveUri(uri: Uri) = clip.await()
                    override suspend fun resolveBitmap(bitmap: Bitmap) = null
                    override fun clear() = Unit
                }
            }
        }).get()
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        ShadowStatFs.registerStats("/", 2_000_000, 1_000_000, 1_000_000)
        val picture = Uri.fromFile(File(context.cacheDir, "picture.png").apply { writeText("p") })
        val screen = { activity.supportFragmentManager.findFragmentByTag("EditorLoadingScreen") as? androidx.fragment.app.DialogFragment }
        try {
            activity.openGallery(OpenGalleryMode.NORMAL, listOf(picture))
            idleUntil { screen()?.dialog?.isShowing == true }
            assertEquals(VideoCreationActivity.ViewState.ImportVideo(0), activity.viewState)
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.videoCreationBlurView).visibility)

            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            screen()!!.dialog!!.findViewById<View>(R.id.loadingScreenCancelButton).performClick()
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(VideoCreationActivity.ViewState.Idle, activity.viewState)
            assertEquals(null, screen())
            assertEquals(null, activity.supportFragmentManager.findFragmentByTag("EditorAlertDialogFragment"))
            assertEquals(null, activity.trimmer())
        } finally {
            clip.cancel()
        }
    }

    /** Picked videos open the trimmer over their clips; the trimmer's done opens the editor with them. */
    @Test
    fun pickedVideosGoThroughTheTrimmerToTheEditor() {
        val activity = openWithVideos()
        val clip = video("clip.mp4", 3_000L)

        activity.openGallery(OpenGalleryMode.NORMAL, listOf(clip))
        val trimmer = { activity.trimmer() }
        idleUntil { trimmer()?.isResumed == true }
        assertEquals(listOf(clip), trimmer()!!.videoRanges.data.map { it.sourceUri })
        assertEquals(3_000L, trimmer()!!.videoRanges.data.single().durationMs)
        assertEquals(VideoCreationActivity.ViewState.Idle, activity.viewState)

        trimmer()!!.requireView().findViewById<View>(R.id.trimmerApplyButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val editor = activity.supportFragmentManager.findFragmentByTag(EditorFragment.TAG) as EditorFragment
        assertEquals(R.id.videoCreationFragmentContainer, editor.id)
        assertEquals(3_000, editor.viewModel.durationLiveData.value)
    }

    /** The editor's trim button opens a trimmer over the editor with the editor's clips; its done opens the editor again. */
    @Test
    fun theEditorsTrimButtonOpensTheTrimmerWithTheEditorsClips() {
        val activity = openWithVideos()
        val clip = video("retrimmed.mp4", 3_000L)
        activity.openGallery(OpenGalleryMode.NORMAL, listOf(clip))
        idleUntil { activity.trimmer()?.isResumed == true }
        val first = activity.trimmer()!!
        first.requireView().findViewById<View>(R.id.trimmerApplyButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val editor = activity.supportFragmentManager.findFragmentByTag(EditorFragment.TAG) as EditorFragment

        editor.editorOverlayView.findCachedView<View>(R.id.editorTrimBtn).performClick()
        idleUntil { activity.trimmer().let { it != null && it !== first && it.isResumed } }

        assertEquals(listOf(clip), activity.trimmer()!!.videoRanges.data.map { it.sourceUri })
        activity.trimmer()!!.requireView().findViewById<View>(R.id.trimmerApplyButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag(EditorFragment.TAG).let { it !== editor && it!!.isResumed })
    }

    /**
     * The editor's music button opens the music editor over the editor (MusicEditorLauncher); a track that the audio
     * browser hands it is the editor's music once Done closes it. The editor's Trim hands the trimmer the camera's
     * track only (OverlayTrimAction), so this picked track stays with the editor's state and is the music of the
     * editor that the trimmer's done opens.
     */
    @Test
    fun theEditorsMusicButtonOpensTheMusicEditorAndItsTrackStaysWithTheEditorThroughTheTrimmer() {
        val activity = openWithVideos()
        activity.openGallery(OpenGalleryMode.NORMAL, listOf(video("scored.mp4", 3_000L)))
        idleUntil { activity.trimmer()?.isResumed == true }
        val first = activity.trimmer()!!
        first.requireView().findViewById<View>(R.id.trimmerApplyButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val editor = activity.supportFragmentManager.findFragmentByTag(EditorFragment.TAG) as EditorFragment

        editor.editorOverlayView.findCachedView<View>(R.id.editorMusicBtn).performClick()
        val musicEditor = { activity.supportFragmentManager.findFragmentByTag("MusicEditorFragment") as? MusicEditorFragment }
        idleUntil { musicEditor()?.isResumed == true }
        assertEquals(editor.videoRanges.data, musicEditor()!!.videoRanges.data)
        val song = Uri.fromFile(File(context.cacheDir, "song.mp3").apply { writeBytes(ByteArray(16)) })
        for (source in listOf(DataSource.toDataSource(song.path!!), DataSource.toDataSource(context, song, null))) {
            ShadowMediaExtractor.addTrack(source, MediaFormat.createAudioFormat("audio/mpeg", 44_100, 2)
                .apply { setLong(MediaFormat.KEY_DURATION, 5_000_000L) }, ByteArray(0))
        }
        musicEditor()!!.onTrackSelected(TrackData(UUID.randomUUID(), "Song", song))
        idleUntil { musicEditor()!!.viewModel.getEffects().isNotEmpty() }
        // Done is throttled against one static last-click time, which earlier tests leave on their own clocks
        defaultDuration = 0L
        musicEditor()!!.requireView().findViewById<View>(R.id.playbackControllerDoneButton).performClick()
        idleUntil { musicEditor() == null }
        val music = { e: EditorFragment -> e.viewModel.currentEffects().map { (it as EditorMusicEffect).sourceTitle } }
        assertEquals(listOf("Song"), music(editor))

        editor.editorOverlayView.findCachedView<View>(R.id.editorTrimBtn).performClick()
        idleUntil { activity.trimmer().let { it != null && it !== first && it.isResumed } }
        assertEquals(null, activity.trimmer()!!.trackData)
        activity.trimmer()!!.requireView().findViewById<View>(R.id.trimmerApplyButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = activity.supportFragmentManager.findFragmentByTag(EditorFragment.TAG) as EditorFragment
        assertTrue(next !== editor && next.isResumed)
        assertEquals(listOf("Song"), music(next))
    }

    /** The editor's back popup saves the draft (its clips in the draft's session) and the flow closes with no video. */
    @Test
    fun savingTheDraftFromTheEditorClosesTheFlow() {
        val activity = openWithVideos()
        val clip = video("kept.mp4", 3_000L)
        activity.openGallery(OpenGalleryMode.NORMAL, listOf(clip))
        idleUntil { activity.trimmer()?.isResumed == true }
        activity.trimmer()!!.requireView().findViewById<View>(R.id.trimmerApplyButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(context as Application).latestPopupWindow.contentView.findViewById<View>(R.id.editorUpdateDraftButton).performClick()
        idleUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(activity.getKoin().get<DraftRepository>().observeDraft().value != null)
        assertEquals(listOf(clip), activity.getKoin().get<EditorSessionHelper>().getSession()!!.videoRecords.map { it.sourceUri })
    }

    /**
     * The flow's picture maker (StoriesMaker: a picture or a camera shot made into a slideshow clip) stays behind
     * the SDK's licence: with the licence revoked the slideshow is refused and the shot gives no clip.
     */
    @Test
    fun thePictureMakerRefusesWithoutALicence() {
        val activity = open()
        val maker = activity.viewModel.imageToVideoMaker
        assertTrue(maker is com.fenriro.sdk.veui.domain.managers.StoriesMaker)
        FenriroLicenseManager.licenseStatus = LicenseStatus.INVALID

        val clip = kotlinx.coroutines.runBlocking {
            maker.resolveBitmap(android.graphics.Bitmap.createBitmap(64, 96, android.graphics.Bitmap.Config.ARGB_8888))
        }

        assertEquals(null, clip)
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("SlideShowTask").any { it.msg.contains("license has been revoked") })
    }

    /** Clips picked in the trimmer's gallery follow its clips, in one trimmer. */
    @Test
    fun clipsAddedInTheTrimmerFollowItsClips() {
        val activity = openWithVideos()
        val first = video("first.mp4", 3_000L)
        val second = video("second.mp4", 2_000L)
        activity.openGallery(OpenGalleryMode.NORMAL, listOf(first))
        idleUntil { activity.trimmer()?.isResumed == true }
        val opened = activity.trimmer()!!

        activity.openGallery(OpenGalleryMode.ADD_TO_TRIMMER, listOf(second))
        idleUntil { activity.trimmer().let { it != null && it !== opened && it.isResumed } }

        assertEquals(listOf(first, second), activity.trimmer()!!.videoRanges.data.map { it.sourceUri })
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is VideoTrimmerFragment })
    }

    /** The trimmer asks for the gallery's media through the activity; a refusal explains why and offers the settings. */
    @Test
    fun aRefusedGalleryPermissionOffersTheAppSettings() {
        // the camera (the entry's first screen) has its permissions, so it asks for none itself
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val activity = open()
        activity.onRequestPermissions()
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("InfoAlertDialogFragment") as InfoAlertDialogFragment
        assertEquals(activity.getString(R.string.permission_gallery_description_message),
            dialog.requireView().findViewById<TextView>(R.id.alertDescriptionText).text.toString())
        dialog.requireView().findViewById<View>(R.id.allowButton).performClick()

        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertTrue(!activity.isFinishing)
    }

    private fun fromDrafts() = Intent(context, VideoCreationActivity::class.java).putExtra(VideoCreationActivity.EXTRA_ENTRY_POINT, EntryPoint.DRAFTS)

    /** Opened on the drafts, the flow asks for the gallery's media (whose clips it reads) and is refused. */
    private fun refusedMediaPermissions(rationale: Boolean): VideoCreationActivity {
        val activity = openScreen(intent = fromDrafts()).get()
        activity.getRequiredPermissions().forEach { shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(it, rationale) }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(activity.getRequiredPermissions().toList(), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun VideoCreationActivity.infoDialog() =
        supportFragmentManager.findFragmentByTag("InfoAlertDialogFragment") as InfoAlertDialogFragment

    /** A refusal that may be asked again is explained, and the dialog's allow asks again. */
    @Test
    fun aRefusedMediaPermissionIsExplainedAndAskedAgain() {
        val activity = refusedMediaPermissions(rationale = true)
        val dialog = activity.infoDialog()
        assertEquals(activity.getString(R.string.permission_gallery_description_message),
            dialog.requireView().findViewById<TextView>(R.id.alertDescriptionText).text.toString())
        assertEquals(activity.getString(R.string.permission_dialog_allow),
            dialog.requireView().findViewById<TextView>(R.id.allowButton).text.toString())
        val first = shadowOf(activity).lastRequestedPermission

        dialog.requireView().findViewById<View>(R.id.allowButton).performClick()

        val again = shadowOf(activity).lastRequestedPermission
        assertTrue(again !== first)
        assertEquals(activity.getRequiredPermissions().toList(), again.requestedPermissions.toList())
    }

    /** Refused for good, the dialog offers the app's settings, and leaving it ends the flow. */
    @Test
    fun aMediaPermissionRefusedForGoodOffersTheSettingsOrEndsTheFlow() {
        val activity = refusedMediaPermissions(rationale = false)
        val dialog = activity.infoDialog()
        assertEquals(activity.getString(R.string.permission_dialog_settings),
            dialog.requireView().findViewById<TextView>(R.id.allowButton).text.toString())

        dialog.dialog!!.onBackPressed()

        assertTrue(activity.isFinishing)
    }

    /**
     * A draft chosen on the drafts list opens where it was left: its trimmer over its clips, with the
     * drafts list under it.
     */
    @Test
    fun aDraftChosenOnTheDraftsListOpensWhereItWasLeft() {
        val activity = openScreen(intent = fromDrafts()).get()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4")
        val clip = video("draft.mp4", 3_000L)
        val drafts = activity.getKoin().get<DraftRepository>()
        // the clips left in the trimmer of the draft being worked on
        activity.getKoin().get<EditorSessionHelper>().saveCameraRecordings(
            listOf(VideoEditorUtils.createRecordRange(clip, context, isImageSource = false, extractMetadata = true)!!), emptyList())
        val saved = drafts.observeDraft().value!!
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // a new draft is begun, the first one stays on the list
        drafts.saveDraft(drafts.getCurrentDraft(), false, true)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))

        activity.saveDraft(drafts.observeDrafts().value.first { it.hasSameCreationTime(saved) })

        idleUntil { activity.trimmer()?.isResumed == true }
        assertEquals(listOf(clip), activity.trimmer()!!.videoRanges.data.map { it.sourceUri })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.videoCreationFragmentContainer).visibility)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("DraftsFragment") != null)
    }

    /** The camera's record button, as the camera gets it from the flow: sized by the flow's theme, it shows recording. */
    @Test
    fun theCamerasRecordButtonShowsRecording() {
        val activity = open()
        val control = activity.getKoin().get<RecordingControl>()
        val button = control.createView(activity) as RecordButtonView
        assertEquals((72 * activity.resources.displayMetrics.density).toInt(), button.layoutParams.width)
        assertEquals(R.drawable.ic_default, shadowOf(button.iconImageView.drawable).createdFromResId)

        control.setState(RecordingControl.CaptureState.Recording)

        assertEquals(R.drawable.anim_rec_btn_photo_capturing_start, shadowOf(button.recordingImageView.drawable).createdFromResId)
    }

    /**
     * A session left with a clip in its trimmer (and the camera's [track], kept as the flow keeps the track
     * its clips were recorded to), and the flow opened again on the drafts with the media readable: the
     * restore alert is up. Gives the new screen and the draft left.
     */
    private fun reopenedWithTheLastSession(clip: Uri, track: TrackData? = null): Pair<VideoCreationActivity, Draft> {
        val firstScreen = openScreen(intent = fromDrafts())
        val first = firstScreen.get()
        first.getKoin().get<EditorSessionHelper>().saveCameraRecordings(
            listOf(VideoEditorUtils.createRecordRange(clip, context, isImageSource = false, extractMetadata = true)!!), emptyList())
        track?.let(first.viewModel::setActiveAudioTrack)
        shadowOf(Looper.getMainLooper()).idle()
        val left = first.getKoin().get<DraftRepository>().observeDraft().value!!
        shadowOf(context as Application).grantPermissions(*first.getRequiredPermissions())
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // the flow is left, and opened again later
        firstScreen.pause().stop().destroy()

        val activity = Robolectric.buildActivity(VideoCreationActivity::class.java, fromDrafts()).setup().get()
        idleUntil { activity.restoreAlert()?.view != null }
        assertEquals(activity.getString(R.string.draft_alert_restore),
            activity.restoreAlert()!!.requireView().findViewById<TextView>(R.id.alertTitleText).text.toString())
        return activity to left
    }

    private fun VideoCreationActivity.restoreAlert() = supportFragmentManager.findFragmentByTag("EditorAlertDialogFragment")

    /** With the media readable, the flow offers the session left last; dropping it begins a new, empty draft. */
    @Test
    fun theLastSessionIsOfferedAndCanBeDropped() {
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4")
        val (activity, left) = reopenedWithTheLastSession(video("last.mp4", 3_000L))

        activity.restoreAlert()!!.requireView().findViewById<View>(R.id.alertNegativeButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(!activity.getKoin().get<DraftRepository>().observeDraft().value!!.hasSameCreationTime(left))
        assertEquals(null, activity.getKoin().get<EditorSessionHelper>().getSession())
        assertEquals(null, activity.trimmer())
    }

    /**
     * The offered session, restored: its trimmer over its clip, with its camera and the drafts list under it;
     * the track the camera had is the restored camera's track again, and the trimmer's.
     */
    @Test
    fun theLastSessionIsOfferedAndRestoredWhereItWasLeft() {
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4")
        val clip = video("restored.mp4", 3_000L)
        // a track longer than the camera's total, which the restored camera checks as it checks a picked one
        val song = Uri.fromFile(File(context.cacheDir, "song.mp3").apply { writeBytes(ByteArray(16)) })
        for (source in listOf(DataSource.toDataSource(song.path!!), DataSource.toDataSource(context, song, null))) {
            ShadowMediaExtractor.addTrack(source, MediaFormat.createAudioFormat("audio/mpeg", 44_100, 2)
                .apply { setLong(MediaFormat.KEY_DURATION, 300_000_000L) }, ByteArray(0))
        }
        val track = TrackData(UUID.randomUUID(), "Song", song, fromMs = 1_000L)
        val (activity, left) = reopenedWithTheLastSession(clip, track)

        activity.restoreAlert()!!.requireView().findViewById<View>(R.id.alertPositiveButton).performClick()
        idleUntil { activity.trimmer()?.isResumed == true }

        assertEquals(listOf(clip), activity.trimmer()!!.videoRanges.data.map { it.sourceUri })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.videoCreationFragmentContainer).visibility)
        // the camera the clip was recorded on lies under the trimmer, with the session's track selected again
        assertEquals(listOf("DraftsFragment", "CameraFragment", VideoTrimmerFragment.TAG), activity.supportFragmentManager.fragments.map { it.tag })
        assertTrue(activity.getKoin().get<DraftRepository>().observeDraft().value!!.hasSameCreationTime(left))
        val camera = activity.supportFragmentManager.findFragmentByTag("CameraFragment") as CameraFragment
        idleUntil { camera.cameraViewModel.selectedTrackData != null }
        assertEquals(listOf(track.id, "Song", 1_000L), camera.cameraViewModel.selectedTrackData!!.let { listOf(it.id, it.title, it.fromMs) })
        assertEquals(track.id, activity.trimmer()!!.trackData!!.id)
    }

    /**
     * LandingContainer's "+" opens the flow; the export gives the video with the app's watermark and
     * without it (the app's export parameters), and the landing screen's publish step gets both,
     * without the toolbar.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the watermark measures and draws its text
    fun theExportedVideosGoBackToTheLandingScreensPublishStep() {
        val backend = BackendStandIn().start()
        try {
            backend.addAccount("Ann", "ann@example.test", "secret")
            runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
            shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA)
            val landing = Robolectric.buildActivity(LandingContainer::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            landing.startVideoCreation()
            val started = shadowOf(landing).nextStartedActivityForResult
            assertEquals(VideoCreationActivity::class.java.name, started.intent.component?.className)

            val activity = openScreen(intent = started.intent).get()
            export.paramsFactory = activity.getKoin().get()
            editedSession(activity)
            activity.startEdit()
            idleUntil { activity.isFinishing }
            val videos = (VideoExportContract().parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent) as ExportResult.Success)
                .videoList.map { it.sourceUri.path }
            assertEquals(2, videos.size)
            shadowOf(landing).receiveResult(started.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(R.id.publishMisabexFragment, landing.navController.currentDestination?.id)
            // the publish screen hides the toolbar and turns the light nav bar translucent black (DestinationChangeListener)
            assertEquals(View.GONE, landing.getToolbar().visibility)
            assertEquals(landing.getColor(R.color.transparent_black_30),
                (landing.landingView.getBinding().bottomNavigation.background as ColorDrawable).color)
            val args = landing.navController.currentBackStackEntry!!.arguments!!
            assertEquals(videos[0], args.getString("videoWithWatermark"))
            assertEquals(videos[1], args.getString("video"))
            assertTrue(args.getString("video")!!.endsWith("_plain.mp4"))
            assertEquals(true, args.getBoolean("BACK_TO_FEED"))
        } finally {
            backend.stop()
        }
    }

    /** A photo taken with the camera becomes a clip (the flow's picture maker) that the camera's next hands to the editor. */
    @Test
    fun aPhotoTakenWithTheCameraBecomesAClipOfTheEditor() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        ShadowStatFs.registerStats("/", 1_000_000, 1_000_000, 1_000_000)
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4")
        val photoClip = video("photo.mp4", 3_000L)
        val pictures = mutableListOf<Bitmap>()
        // the picture's video is rendered on the device's GL and encoder: here it is a prepared 3 s clip
        val activity = openScreen(module {
            factory<MediaResolver> {
                object : MediaResolver {
                    override suspend fun resolveUri(uri: Uri) = null
                    override suspend fun resolveBitmap(bitmap: Bitmap): VideoRecordRange {
                        pictures += bitmap
                        return VideoRecordRange(durationMs = 3_000L, speed = 1f, sourceUri = photoClip,
                            type = VideoSourceType.CAMERA_SLIDESHOW, pipApplied = false, containsAudio = false)
                    }
                    override fun clear() = Unit
                }
            }
        }).get()
        shadowOf(Looper.getMainLooper()).idle()
        val camera = activity.supportFragmentManager.findFragmentByTag("CameraFragment") as CameraFragment
        val photo = Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888)

        // the camera device reports the photo it took
        camera.cameraViewModel.cameraCallback.onPhotoTaken(photo)
        idleUntil { !camera.cameraViewModel.recordedVideos.isEmpty() }
        assertEquals(listOf(photo), pictures)
        assertEquals(listOf(photoClip), camera.cameraViewModel.recordedVideos.getSegments().map { it.sourceUri })

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        camera.requireView().findViewById<View>(R.id.cameraOverlayNextBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val editor = activity.supportFragmentManager.findFragmentByTag(EditorFragment.TAG) as EditorFragment
        assertEquals(listOf(photoClip), editor.videoRanges.data.map { it.sourceUri })
    }
}
