package com.fenriro.sdk.cameraui.ui

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.provider.MediaStore
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.media.effects.ImageLoader
import app.media.effects.MediaResolver
import com.fenriro.sdk.cameraui.ui.alert.CameraResetDialogFragment
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.google.android.material.tabs.TabLayout
import app.media.effects.PlaybackSeeker
import app.media.io.item.MediaItemProvider
import app.media.util.DurationFormatter
import app.media.util.MediaUriValidator
import app.media.util.UriValidator
import app.media.validation.timeline.TimelineSource
import app.ui.widget.blur.BlurProcessor
import com.fenriro.sdk.core.data.EditorMediaContentLoader
import com.fenriro.sdk.core.data.MediaValidationResultType
import com.fenriro.sdk.gallery.ui.GalleryPagerFragment
import java.util.Locale
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import android.app.Application
import android.content.Context
import android.media.MediaFormat
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.ui.ext.AnimatedView
import app.camera.control2.TimerEntry
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.editor.license.EditorLicense
import app.koin.VideoEditorKoin
import com.fenriro.android.sdk.camera.Facing
import com.fenriro.sdk.cameraui.data.PipConfig
import com.fenriro.sdk.cameraui.ui.widget.CameraOverlayView
import com.fenriro.sdk.cameraui.ui.widget.ItemPickerView
import com.fenriro.sdk.cameraui.ui.widget.VideoDurationTimeline
import com.fenriro.sdk.core.ui.Speed
import com.fenriro.sdk.core.ui.widget.TitledImageView
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.fenriro.sdk.ve.flow.FlowKoinLeaves
import com.fenriro.sdk.ve.flow.VideoCreationActivity
import com.fenriro.sdk.veui.ui.editor.EditorFragment
import com.fenriro.sdk.veui.ui.trimmer.VideoTrimmerFragment
import com.fenriro.sdk.veui.domain.TrimmerAction
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import com.fenriro.sdk.veui.domain.effects.MusicEffectType
import com.fenriro.sdk.core.data.TrackData
import java.io.File
import java.util.UUID
import com.fenriro.sdk.x_license_utils.LicenseStatus
import com.selrevel.R
import com.selrevel.assertShownWithSize
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.util.DataSource
import vendor.sdk.modules.cameraui.view.CameraViewState
import vendor.sdk.modules.cameraui.view.VideoRecordingState

/** The camera, the flow's first screen for the camera entry point, behind the SDK's licence check (set valid). */
@RunWith(RobolectricTestRunner::class)
class CameraScreenTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        stopKoin()
        FenriroLicenseManager.license = null
        FenriroLicenseManager.licenseStatus = null
    }

    /** The flow opened on its camera entry, behind the SDK's licence check (set valid); the camera has its permissions. */
    private fun openCamera(vararg device: Module): CameraFragment {
        shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // the device has room for the clips
        ShadowStatFs.registerStats("/", 1_000_000, 1_000_000, 1_000_000)
        FlowKoinLeaves.prepare(context)
        FenriroLicenseManager.licenseStatus = LicenseStatus.VALID
        FenriroLicenseManager.license = EditorLicense("client", false, null, false, 1, emptySet(), null, false, true,
            false, false, false, false, false, false, false, false, false)
        startKoin {
            androidContext(context)
            modules(VideoEditorKoin.modules() + FlowKoinLeaves.module + device)
        }
        val intent = VideoCreationActivity.startFromCamera(context, PipConfig(Uri.EMPTY, false), null, null)
        val activity = Robolectric.buildActivity(VideoCreationActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val camera = activity.supportFragmentManager.findFragmentByTag("CameraFragment") as CameraFragment
        assertTrue(camera.isResumed)
        return camera
    }

    /** The camera's buttons let a click through once half a second has passed since the last one. */
    private fun click(camera: CameraFragment, id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        camera.requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Touches on the record button, as its touch handler takes them (a tap is a press and a release), after the click gate's half second. */
    private fun touchRecord(camera: CameraFragment, vararg actions: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val button = camera.requireView().findViewById<View>(R.id.cameraOverlayRecordBtn)
        for (action in actions) {
            val event = MotionEvent.obtain(0L, SystemClock.uptimeMillis(), action, 1f, 1f, 0)
            button.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theCameraShowsAndItsTimerButtonOpensTheHandsFreeDialog() {
        val camera = openCamera()
        assertEquals(View.VISIBLE, camera.requireView().findViewById<View>(R.id.cameraOverlayTimerBtn).visibility)
        click(camera, R.id.cameraOverlayTimerBtn)

        assertTrue(camera.childFragmentManager.findFragmentByTag("HandsFreeDialog") is HandsFreeDialog)
    }

    /** The hands-free dialog, opened by the timer button, with its 3 s countdown picked. */
    private fun openHandsFreeWith3sCountdown(camera: CameraFragment): HandsFreeDialog {
        click(camera, R.id.cameraOverlayTimerBtn)
        val dialog = camera.childFragmentManager.findFragmentByTag("HandsFreeDialog") as HandsFreeDialog
        val picker = dialog.requireView().findViewById<ItemPickerView>(R.id.handsFreeTimerPicker)
        val item = (0 until picker.childCount).map { picker.getChildAt(it) }.single { (it.tag as TimerEntry).durationMs == 3000L }
        val down = MotionEvent.obtain(0L, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, item.left + 1f, item.top + 1f, 0)
        picker.dispatchTouchEvent(down)
        down.recycle()
        assertEquals(3000L, camera.cameraViewModel.musicPlaybackState.value?.durationMs)
        return dialog
    }

    /** The hands-free dialog's Start (with the 3 s countdown picked) counts down over the camera, and at its end a clip records. */
    @Test
    fun theHandsFreeStartCountsDownAndThenRecords() {
        val camera = openCamera()
        val viewModel = camera.cameraViewModel
        val dialog = openHandsFreeWith3sCountdown(camera)
        dialog.requireView().findViewById<View>(R.id.handsFreeStartButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val container = camera.requireView().findViewById<ViewGroup>(R.id.cameraOverlayTimerContainer)
        assertEquals(View.VISIBLE, container.visibility)
        assertTrue((container.getChildAt(0) as AnimatedView).animating)
        assertEquals(VideoRecordingState.Starting, viewModel.videoRecordingState)
        // the countdown runs on a java.util.Timer in real time; its end comes through the main looper
        for (i in 0 until 1000) {
            if (viewModel.isRecordingChanged.value == true) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(true, viewModel.isRecordingChanged.value)
        assertEquals(VideoRecordingState.Recording, viewModel.videoRecordingState)
        assertEquals(View.INVISIBLE, container.visibility)
        assertTrue(viewModel.cameraSessionHelper.getOutputFile().listFiles()!!.any { it.name.endsWith(".mp4") })
    }

    /** A stop point picked on the hands-free timeline (about 5 s): after the countdown the clip records, and the camera's
     *  progress stops it by itself at that point. */
    @Test
    fun theHandsFreeClipStopsByItselfAtThePickedStopPoint() {
        val camera = openCamera()
        val viewModel = camera.cameraViewModel
        val dialog = openHandsFreeWith3sCountdown(camera)
        val timeline = dialog.requireView().findViewById<VideoDurationTimeline>(R.id.handsFreeTimeline)
        val touch = MotionEvent.obtain(0L, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, timeline.durationToX(5000), 1f, 0)
        timeline.dispatchTouchEvent(touch)
        touch.action = MotionEvent.ACTION_UP
        timeline.dispatchTouchEvent(touch)
        touch.recycle()
        val stopPoint = dialog.requestedDuration
        assertTrue("picked $stopPoint", stopPoint in 4000L..5000L)
        dialog.requireView().findViewById<View>(R.id.handsFreeStartButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the countdown runs in real time (at most 20 s here)
        for (i in 0 until 1000) {
            if (viewModel.videoRecordingState == VideoRecordingState.Recording) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(VideoRecordingState.Recording, viewModel.videoRecordingState)
        // the recording runs on the looper's clock, up to 30 s of it; nothing but the stop point ends it
        for (i in 0 until 300) {
            if (viewModel.videoRecordingState == VideoRecordingState.Stopped) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(VideoRecordingState.Stopped, viewModel.videoRecordingState)
        val clip = viewModel.recordedVideos.getSegments().single()
        assertTrue("stopped at ${clip.durationMs} for $stopPoint", clip.durationMs in stopPoint..stopPoint + 100)
    }

    /** A stop point dragged to the timeline's start still leaves the camera the shortest clip to record. */
    @Test
    fun theHandsFreeStopPointIsAtLeastTheShortestClip() {
        val camera = openCamera()
        val viewModel = camera.cameraViewModel
        val dialog = openHandsFreeWith3sCountdown(camera)
        val timeline = dialog.requireView().findViewById<VideoDurationTimeline>(R.id.handsFreeTimeline)
        val touch = MotionEvent.obtain(0L, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0f, 1f, 0)
        timeline.dispatchTouchEvent(touch)
        touch.action = MotionEvent.ACTION_UP
        timeline.dispatchTouchEvent(touch)
        touch.recycle()
        dialog.requireView().findViewById<View>(R.id.handsFreeStartButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(viewModel.cameraConfig.minRecordedChunkVideoDurationMs, viewModel.stopThreshold)
    }

    /** Only the back lens has a flash: the camera starts on the front lens (the app's camera config), switching shows the flash button, switching back hides it. */
    @Test
    fun switchingTheLensShowsTheFlashButtonOnlyForTheBackLens() {
        val camera = openCamera()
        val flash = camera.requireView().findViewById<View>(R.id.cameraOverlayFlashlightBtn)
        assertEquals(Facing.FRONT, camera.cameraViewModel.cameraFacing.value)
        assertEquals(View.GONE, flash.visibility)

        click(camera, R.id.cameraOverlaySwitchBtn)
        assertEquals(Facing.BACK, camera.cameraViewModel.cameraFacing.value)
        assertEquals(View.VISIBLE, flash.visibility)

        click(camera, R.id.cameraOverlaySwitchBtn)
        assertEquals(Facing.FRONT, camera.cameraViewModel.cameraFacing.value)
        assertEquals(View.GONE, flash.visibility)
    }

    /** The flash button of the back lens turns the flashlight on and shows it on. */
    @Test
    fun theFlashButtonTurnsTheFlashlightOn() {
        val camera = openCamera()
        click(camera, R.id.cameraOverlaySwitchBtn)
        click(camera, R.id.cameraOverlayFlashlightBtn)

        assertEquals(true, camera.cameraViewModel.flashlightLiveData.value)
        assertTrue(camera.requireView().findViewById<TitledImageView>(R.id.cameraOverlayFlashlightBtn).isActivated)
    }

    /** The speed button shows the speed picker; a touched speed is the recording speed and the button's label. */
    @Test
    fun theSpeedPickerSetsTheRecordingSpeed() {
        val camera = openCamera()
        val picker = camera.requireView().findViewById<ItemPickerView>(R.id.cameraOverlaySpeedPicker)
        assertEquals(View.GONE, picker.visibility)
        click(camera, R.id.cameraOverlaySpeedBtn)
        assertEquals(View.VISIBLE, picker.visibility)

        val fast = picker.getChildAt(CameraSpeed.X2.ordinal)
        val time = SystemClock.uptimeMillis()
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN,
            (fast.left + fast.width / 2).toFloat(), (fast.height / 2).toFloat(), 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Speed.X2, camera.cameraViewModel.videoRecordSpeed.value)
        assertTrue(fast.isSelected)
        assertEquals(context.getString(R.string.speed_2),
            camera.requireView().findViewById<TitledImageView>(R.id.cameraOverlaySpeedBtn).description.toString())
    }

    /** The back key, as the activity's dispatcher hands it on. */
    private fun back(camera: CameraFragment) {
        camera.requireActivity().onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A clip recorded to a track picked in the camera is a video file in the session's folder, which the camera's session keeps;
     * next takes it on to the editor, whose music is the track as the camera-track effect under the clip, and the editor's
     * Trim hands that track on to the trimmer, whose done lays it again under the trimmed clip.
     */
    @Test
    fun aRecordedClipGoesOnToTheEditor() {
        val camera = openCamera()
        val viewModel = camera.cameraViewModel
        // the music browser hands the camera a track as long as the camera's total (its check), to play from its second second
        val song = Uri.fromFile(File(context.cacheDir, "song.mp3").apply { writeBytes(ByteArray(16)) })
        for (source in listOf(DataSource.toDataSource(song.path!!), DataSource.toDataSource(context, song, null))) {
            ShadowMediaExtractor.addTrack(source, MediaFormat.createAudioFormat("audio/mpeg", 44_100, 2)
                .apply { setLong(MediaFormat.KEY_DURATION, viewModel.cameraConfig.maxRecordedTotalVideoDurationMs * 1000) }, ByteArray(0))
        }
        val track = TrackData(UUID.randomUUID(), "Song", song, fromMs = 1_000L)
        camera.onTrackSelected(track)
        for (i in 0 until 250) {
            if (viewModel.selectedTrackData != null) break
            Thread.sleep(20)
        }
        assertEquals(track, viewModel.selectedTrackData)
        shadowOf(Looper.getMainLooper()).idle()
        touchRecord(camera, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
        assertEquals(VideoRecordingState.Recording, viewModel.videoRecordingState)
        // the running clip's file, empty until the clip ends
        val file = viewModel.cameraSessionHelper.getOutputFile().listFiles()!!.single { it.name.endsWith(".mp4") }
        assertEquals(0L, file.length())
        // Robolectric's MediaExtractor reads the tracks registered for a file: the clip's video track, as the stand-in writes it
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(context, Uri.fromFile(file), null),
            MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_H263, 176, 144)
                .apply { setLong(MediaFormat.KEY_DURATION, 4_000_000L) }, ByteArray(0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // back stops the running clip; the camera's session is read again from the folder (a background thread)
        back(camera)
        for (i in 0 until 500) {
            if (viewModel.sessionLiveData.value?.content?.videoRecords?.isNotEmpty() == true) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(VideoRecordingState.Stopped, viewModel.videoRecordingState)

        val clip = viewModel.recordedVideos.getSegments().single()
        assertEquals(Uri.fromFile(file), clip.sourceUri)
        assertTrue(file.length() > 0)

        click(camera, R.id.cameraOverlayNextBtn)
        val editor = camera.requireActivity().supportFragmentManager.findFragmentByTag(EditorFragment.TAG) as EditorFragment
        assertEquals(listOf(clip.sourceUri), editor.videoRanges.data.map { it.sourceUri })
        val music = editor.viewModel.currentEffects().single() as EditorMusicEffect
        assertEquals(listOf(MusicEffectType.CAMERA_TRACK, "Song", 1_000L, clip.durationMs),
            listOf(music.type, music.sourceTitle, music.startOnSourceMs, music.effectDurationMs))

        editor.editorOverlayView.findCachedView<View>(R.id.editorTrimBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val trimmer = camera.requireActivity().supportFragmentManager.findFragmentByTag(VideoTrimmerFragment.TAG) as VideoTrimmerFragment
        assertEquals(listOf(track.id, 1_000L, 1_000L + clip.durationMs), trimmer.trackData!!.let { listOf(it.id, it.fromMs, it.toMs) })

        // the trimmer's trim action keeps 2 s of the clip; apply keeps the trim, and apply again takes the clip on to the editor
        for (i in 0 until 500) {
            if (trimmer.actionsAdapter.currentList.any { it.data == TrimmerAction.TRIM }) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val trim = trimmer.actionsAdapter.currentList.indexOfFirst { it.data == TrimmerAction.TRIM }
        val actions = trimmer.binding.trimmerTimelineActionButtonsRecyclerView
        assertShownWithSize(actions)
        actions.scrollToPosition(trim)
        shadowOf(Looper.getMainLooper()).idle()
        val row = actions.findViewHolderForAdapterPosition(trim)!!.itemView
        assertShownWithSize(row)
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        trimmer.binding.singleTrimmerView.actionCallback!!.onRangeChanged(android.util.Range(500L, 2_500L), 500L, true)
        val retrimmed = { camera.requireActivity().supportFragmentManager.findFragmentByTag(EditorFragment.TAG) as EditorFragment }
        for (i in 0 until 2) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            trimmer.requireView().findViewById<View>(R.id.trimmerApplyButton).performClick()
        }
        for (i in 0 until 500) {
            if (retrimmed() !== editor) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // the camera's track is laid again under the trimmed clip, from the track's start
        val laid = retrimmed().viewModel.currentEffects().single() as EditorMusicEffect
        assertEquals(listOf(MusicEffectType.CAMERA_TRACK, 0L, 1_000L, 2_000L),
            listOf(laid.type, laid.startOnTimelineMs, laid.startOnSourceMs, laid.effectDurationMs))
    }

    /** A clip recorded through the record button, started by the touches [start] and ended by [stop] long before the limit: it is kept in the session. */
    private fun recordAClip(start: IntArray, stop: (CameraFragment) -> Unit) {
        val camera = openCamera()
        val viewModel = camera.cameraViewModel
        touchRecord(camera, *start)
        assertEquals(VideoRecordingState.Recording, viewModel.videoRecordingState)
        val file = viewModel.cameraSessionHelper.getOutputFile().listFiles()!!.single { it.name.endsWith(".mp4") }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(context, Uri.fromFile(file), null),
            MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_H263, 176, 144)
                .apply { setLong(MediaFormat.KEY_DURATION, 3_000_000L) }, ByteArray(0))
        stop(camera)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        for (i in 0 until 500) {
            if (viewModel.sessionLiveData.value?.content?.videoRecords?.isNotEmpty() == true) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(VideoRecordingState.Stopped, viewModel.videoRecordingState)
        val clip = viewModel.recordedVideos.getSegments().single()
        assertEquals(Uri.fromFile(file), clip.sourceUri)
        assertTrue(file.length() > 0)
        assertTrue(clip.durationMs < viewModel.cameraConfig.maxRecordedTotalVideoDurationMs)
    }

    /** A tap (press and release) starts a clip; a second tap ends it (once it is as long as the shortest clip), long before the limit. */
    @Test
    fun aSecondTapOnTheRecordButtonStopsTheClip() = recordAClip(intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) { camera ->
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(VideoRecordingState.Recording, camera.cameraViewModel.videoRecordingState)
        // the recording bar (the running clip's entry on the timeline) has grown with the clip's progress
        val timeline = camera.requireView().findViewById<ViewGroup>(R.id.cameraOverlayTimeLineRecorderView)
        assertTrue(timeline.getChildAt(timeline.childCount - 1).layoutParams.width > 0)
        touchRecord(camera, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
    }

    /** A press held for more than 800 ms records until the button is released. */
    @Test
    fun holdingTheRecordButtonRecordsUntilItIsReleased() = recordAClip(intArrayOf(MotionEvent.ACTION_DOWN)) { camera ->
        // the handler measures the hold on the wall clock (System.currentTimeMillis)
        Thread.sleep(900)
        touchRecord(camera, MotionEvent.ACTION_UP)
    }

    /** On the photo tab a press and release takes a picture: the camera writes it as a JPEG in the session's folder and hands it to the picture maker, whose clip joins the recorded clips; then back asks to discard the clips (the reset-all alert). */
    @Test
    fun aPictureTakenOnThePhotoTabBecomesAClip() {
        val pictures = mutableListOf<Bitmap>()
        val photoClip = Uri.parse("file:///photo.mp4")
        // the picture's video is rendered on the device's GL and encoder: here it is a prepared clip
        val camera = openCamera(module {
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
        })
        val viewModel = camera.cameraViewModel
        camera.requireView().findViewById<TabLayout>(R.id.recordModeTabLayout).getTabAt(1)!!.select()
        touchRecord(camera, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
        for (i in 0 until 250) {
            if (!viewModel.recordedVideos.isEmpty()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val jpeg = viewModel.cameraSessionHelper.getOutputFile().listFiles()!!.single { it.name.endsWith(".jpg") }
        assertTrue(jpeg.length() > 0)
        assertEquals(viewModel.getPreviewSize().width, pictures.single().width)
        assertEquals(listOf(photoClip), viewModel.recordedVideos.getSegments().map { it.sourceUri })

        // the shot is done: back, with a clip kept, asks whether to discard the clips
        back(camera)
        assertTrue(camera.childFragmentManager.findFragmentByTag("CameraResetDialogFragment") is CameraResetDialogFragment)
    }

    /** The masks button shows the mask list as it is first delivered (the list is set before the observer attaches). */
    @Test
    fun theMasksButtonShowsTheMaskList() {
        val camera = openCamera()
        val overlay = camera.requireView().findViewById<CameraOverlayView>(R.id.cameraOverlayView)
        click(camera, R.id.cameraOverlayMasksBtn)

        val masks = camera.cameraViewModel.arEffectHandler.maskEffects.value.orEmpty()
        assertTrue(masks.isNotEmpty())
        assertEquals(View.VISIBLE, overlay.findViewById<View>(R.id.cameraOverlayEffectsList).visibility)
        // the adapter diffs a new list on a background thread
        for (i in 0 until 500) {
            if (overlay.effectsAdapter.currentList == masks) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(masks, overlay.effectsAdapter.currentList)
    }

    /** Back closes the speed picker and the effect list, back to the camera's controls; the camera stays open. */
    @Test
    fun backFromThePickerOrTheEffectListReturnsToTheCamera() {
        val camera = openCamera()
        val picker = camera.requireView().findViewById<View>(R.id.cameraOverlaySpeedPicker)
        val effects = camera.requireView().findViewById<View>(R.id.cameraOverlayEffectsList)
        click(camera, R.id.cameraOverlaySpeedBtn)
        assertEquals(View.VISIBLE, picker.visibility)
        back(camera)
        assertEquals(View.GONE, picker.visibility)
        assertTrue(camera.cameraViewModel.cameraStateLiveData.value is CameraViewState.Camera)

        click(camera, R.id.cameraOverlayColorEffectsBtn)
        assertEquals(View.VISIBLE, effects.visibility)
        back(camera)
        assertEquals(View.GONE, effects.visibility)
        assertTrue(camera.isResumed)
    }

    /** The device's media: one video, whatever is asked. */
    class OneVideoProvider : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "video/mp4"
        override fun query(u: Uri, projection: Array<String>?, selection: String?, a: Array<String>?, o: String?): Cursor {
            val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID)
            return MatrixCursor(columns).apply {
                addRow(columns.map { column ->
                    when (column) {
                        MediaStore.MediaColumns._ID -> 7L
                        MediaStore.MediaColumns.BUCKET_DISPLAY_NAME -> "Camera"
                        MediaStore.Files.FileColumns.MEDIA_TYPE -> MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                        MediaStore.MediaColumns.MIME_TYPE -> "video/mp4"
                        MediaStore.MediaColumns.DURATION -> "3000"
                        MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT -> 100
                        else -> null
                    }
                })
            }
        }
        override fun insert(u: Uri, v: ContentValues?): Uri? = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** The gallery's leaves that run native code or load pictures here: every file passes the checks, no thumbnails load. */
    private val galleryLeaves = module {
        val valid = object : UriValidator { override fun validate(uri: Uri) = MediaValidationResultType.VALID }
        single(named("imageDataValidator")) { valid as UriValidator }
        // the import takes a video that its check finds a whole file
        single(named("videoDataValidator")) { object : UriValidator { override fun validate(uri: Uri) = MediaValidationResultType.VALID_FILE } as UriValidator }
        single { MediaUriValidator(get(), valid, valid) }
        single<MediaItemProvider> { get<EditorMediaContentLoader>() }
        single { PlaybackSeeker { } }
        factory<ImageLoader> { object : ImageLoader {
            override fun loadInto(view: ImageView, uri: Uri, cropCircle: Boolean, imageWidth: Int, imageHeight: Int) {}
            override fun loadBitmap(asset: Uri, cropCircle: Boolean): Bitmap? = null
            override fun loadDrawable(view: ImageView, uri: Uri, onResourceReady: (Drawable?) -> Unit) {}
            override fun loadWithSize(view: ImageView, uri: Uri, placeholderResId: Int?, errorResId: Int?, circleCrop: Boolean, radius: Int, skipCache: Boolean, maxBitmapSize: Int) {}
            override fun loadWithCallbacks(view: ImageView, uri: Uri, placeholderResId: Int?, errorResId: Int?, centerCrop: Boolean, diskCacheStrategy: Int, onResourceReady: (Drawable?) -> Unit, onLoadFailed: (() -> Unit)?) {}
        } }
        single<DurationFormatter>(named("galleryDurationFormatter")) { object : DurationFormatter {
            override fun format(millis: Long, locale: Locale) = "${millis / 1000}s"
        } }
    }

    /** With the media permissions granted, the gallery button opens the gallery over the camera; a picked video goes to the flow's import. */
    @Test
    fun theGalleryButtonOpensTheGalleryAndAPickedVideoIsImported() {
        Robolectric.setupContentProvider(OneVideoProvider::class.java, "media")
        shadowOf(context as Application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.ACCESS_MEDIA_LOCATION)
        val camera = openCamera(galleryLeaves)
        val activity = camera.requireActivity() as VideoCreationActivity
        click(camera, R.id.cameraOverlayGalleryBtn)
        val pager = activity.supportFragmentManager.findFragmentByTag("GalleryContainer") as GalleryPagerFragment
        assertTrue(pager.isResumed)

        // the gallery lists the device's media on background threads
        var grid: RecyclerView? = null
        for (i in 0 until 500) {
            grid = pager.view?.findViewById(R.id.galleryRecyclerView)
            if (grid?.findViewHolderForAdapterPosition(0) != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(20)
        }
        grid!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // the device's media player knows the picked video as a 3 s clip
        val picked = Uri.parse("content://media/external/video/media/7")
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(context, picked, null),
            MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_H263, 176, 144)
                .apply { setLong(MediaFormat.KEY_DURATION, 3_000_000L) }, ByteArray(0))
        pager.requireView().findViewById<View>(R.id.galleryNextButtonView).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(picked), activity.viewModel.selectedResources)
        // the import runs on background threads and ends in the trimmer over the picked video
        for (i in 0 until 500) {
            if (activity.supportFragmentManager.findFragmentByTag(VideoTrimmerFragment.TAG) != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val trimmer = activity.supportFragmentManager.findFragmentByTag(VideoTrimmerFragment.TAG) as VideoTrimmerFragment
        assertEquals(1, trimmer.videoRanges.data.size)
    }
}
