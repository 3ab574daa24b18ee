package com.fenriro.sdk.veui.ui.trimmer

import android.content.Context
import android.media.MediaFormat
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenriro.sdk.veui.ui.PlayState
import com.fenriro.sdk.veui.domain.TrimmerAction
import com.fenriro.sdk.veui.ui.trimmer.VideoTrimmerViewModel.TrimmerState
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import android.view.MotionEvent
import app.anim.defaultDuration
import app.editor.drafts.EditorStateHolder
import app.editor.model.EditorSessionHelper
import com.fenriro.sdk.core.Rotation
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.ve.flow.setActiveAudioTrack
import com.fenriro.sdk.veui.data.SessionJsonSerializer
import java.util.UUID
import org.koin.core.context.GlobalContext
import app.editor.license.EditorLicense
import app.koin.VideoEditorKoin
import app.editor.model.EditorConfig
import app.player.VideoPlayer
import app.media.util.Playback
import android.graphics.RectF
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.ve.data.VideoDrawParams
import com.fenriro.sdk.ve.data.VideoScaleType
import java.lang.reflect.Proxy
import app.media.util.UriValidator
import com.fenriro.sdk.cameraui.data.PipConfig
import com.fenriro.sdk.core.data.MediaValidationResultType
import com.fenriro.sdk.core.domain.OpenGalleryMode
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.fenriro.sdk.ve.flow.FlowKoinLeaves
import com.fenriro.sdk.ve.flow.VideoCreationActivity
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.veui.ui.editor.EditorFragment
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineVideoContainerView
import com.fenriro.sdk.x_license_utils.LicenseStatus
import com.selrevel.R
import com.selrevel.assertShownWithSize
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.util.DataSource

/**
 * The flow's trimmer (gallery -> trimmer -> editor) through its view model: apply checks the clips'
 * total length and the free space, then hands the clips on to the editor.
 */
@RunWith(RobolectricTestRunner::class)
class VideoTrimmerFragmentTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** The calls that the trimmer makes on its player, by name with their arguments. */
    private val playerCalls = mutableListOf<Pair<String, List<Any?>>>()

    /** The SDK's player (a native render engine, which can't run here) as the pool hands it out: a ready player that keeps its calls. */
    private val player = Proxy.newProxyInstance(VideoPlayer::class.java.classLoader, arrayOf(VideoPlayer::class.java)) { proxy, method, args ->
        playerCalls += method.name to args.orEmpty().toList()
        when (method.name) {
            "isPlaying", "updateSurfaceSize" -> true
            "equals" -> proxy === args!![0]
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "player"
            else -> null
        }
    } as VideoPlayer

    /** The calls that the trimmer makes on its music player; the music plays from a play-type call until a pause. */
    private val musicCalls = mutableListOf<Pair<String, List<Any?>>>()
    private var musicPlaying = false
    private val music = Proxy.newProxyInstance(Playback::class.java.classLoader, arrayOf(Playback::class.java)) { proxy, method, args ->
        musicCalls += method.name to args.orEmpty().toList()
        when (method.name) {
            "setFade", "setClipRange" -> { musicPlaying = true; null }
            "pause", "reset", "release" -> { musicPlaying = false; null }
            "isPlaying" -> musicPlaying
            "isPrepared" -> true
            "equals" -> proxy === args!![0]
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "music"
            else -> null
        }
    } as Playback

    /** The creation flow from the camera, as LandingContainer opens it; the gallery's native video check passes every video. */
    private fun openWithVideos(withMusicPlayer: Boolean = false): VideoCreationActivity {
        FlowKoinLeaves.prepare(context)
        FenriroLicenseManager.licenseStatus = LicenseStatus.VALID
        FenriroLicenseManager.license = EditorLicense("client", false, null, false, 1, emptySet(), null, false, true,
            false, false, false, false, false, false, false, false, false)
        startKoin {
            androidContext(context)
            modules(VideoEditorKoin.modules() + FlowKoinLeaves.module + module {
                single<UriValidator>(named("videoDataValidator")) { object : UriValidator { override fun validate(uri: Uri) = MediaValidationResultType.VALID_FILE } }
                factory<VideoPlayer> { player }
                if (withMusicPlayer) factory<Playback> { music }
            })
        }
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4")
        // 4 GB free for the session's media
        ShadowStatFs.registerStats("/", 2_000_000, 1_000_000, 1_000_000)
        val intent = VideoCreationActivity.startFromCamera(context, PipConfig(Uri.EMPTY, false), null, null)
        return Robolectric.buildActivity(VideoCreationActivity::class.java, intent).setup().get()
    }

    @After
    fun tearDown() {
        stopKoin()
        FenriroLicenseManager.license = null
        FenriroLicenseManager.licenseStatus = null
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A video file in the cache whose picture runs [durationMs]. */
    private fun video(name: String, durationMs: Long): Uri {
        val clip = Uri.fromFile(File(context.cacheDir, name).apply { writeText("v") })
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(context, clip, null),
            MediaFormat.createVideoFormat("video/avc", 720, 1280).apply { setLong(MediaFormat.KEY_DURATION, durationMs * 1000) }, ByteArray(0))
        return clip
    }

    private fun VideoCreationActivity.trimmer() = supportFragmentManager.findFragmentByTag(VideoTrimmerFragment.TAG) as? VideoTrimmerFragment

    private fun VideoCreationActivity.editor() = supportFragmentManager.findFragmentByTag(EditorFragment.TAG) as? EditorFragment

    private fun openTrimmer(vararg clips: Uri): VideoCreationActivity {
        val activity = openWithVideos()
        activity.openGallery(OpenGalleryMode.NORMAL, clips.toList())
        idleUntil { activity.trimmer()?.isResumed == true }
        return activity
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Apply runs the view model's trim: the clips it keeps open the editor. */
    @Test
    fun applyTrimsTheClipsAndOpensTheEditorWithThem() {
        val clip = video("clip.mp4", 3_000L)
        val activity = openTrimmer(clip)
        val trimmer = activity.trimmer()!!
        assertEquals(listOf(clip), trimmer.viewModel.videoRanges().map { it.sourceUri })

        trimmer.requireView().findViewById<View>(R.id.trimmerApplyButton).performClick()
        idleUntil { activity.editor() != null }

        assertTrue(trimmer.viewModel.trimResult.value!!.content is VideoTrimmerViewModel.TrimResult.Success)
        assertEquals(3_000, activity.editor()!!.viewModel.durationLiveData.value)
    }

    /** The timeline shows the view model's clips, and its add-video button is lit while more clips may be added. */
    @Test
    fun theTimelineFollowsTheViewModelsClips() {
        val clip = video("clip.mp4", 3_000L)
        val activity = openTrimmer(clip)
        val trimmer = activity.trimmer()!!
        val addVideo = trimmer.binding.timelineContainer.findViewById<View>(R.id.timelineAddVideo)
        assertTrue(addVideo.isActivated)

        val trimmed = trimmer.viewModel.videoRanges().single().copy(playFromMs = 1_000L)
        trimmer.viewModel.replaceRange(0, trimmed)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(trimmed, trimmer.binding.timelineContainer.ranges.single())
    }

    /** The timeline asks for thumbnails of its row's size, and the clip's decoded thumbnails reach it. */
    @Test
    fun theTimelineGetsTheClipsThumbnails() {
        val activity = openTrimmer(video("clip.mp4", 3_000L))
        val trimmer = activity.trimmer()!!
        val timeline = trimmer.binding.timelineContainer.findViewById<TimelineVideoContainerView>(R.id.timelineVideoTimelineView)
        val mediaId = trimmer.viewModel.videoRanges().single().mediaId

        idleUntil { timeline.thumbs[mediaId].orEmpty().any { it != null } }

        assertTrue(timeline.thumbs.getValue(mediaId).any { it != null })
    }

    /** Clips shorter than the flow's least total length are refused with its message, and the trimmer stays. */
    @Test
    fun aTooShortClipIsRefusedWithTheLimits() {
        val activity = openTrimmer(video("short.mp4", 1_000L))
        val trimmer = activity.trimmer()!!

        val message = context.getString(R.string.err_trimmer_invalid_duration, 1L, 1200L)
        trimmer.requireView().findViewById<View>(R.id.trimmerApplyButton).performClick()
        idleUntil { texts(activity.window.decorView).contains(message) }

        assertNull(activity.editor())
        assertTrue(texts(activity.window.decorView).contains(message))
        assertEquals(View.GONE, trimmer.binding.trimmerWaitDialog.visibility)
    }

    /** Taps row [position] of a trimmer list, scrolled to it at phone size, as a user would (the rows ignore a tap within their click interval). */
    /** The lists' adapters diff a new list on a background thread: wait for it, bounded. */
    private fun awaitDiff(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun tapRow(list: RecyclerView, position: Int, rowViewId: Int = View.NO_ID) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertShownWithSize(list)
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        val target = if (rowViewId == View.NO_ID) row else row.findViewById<View>(rowViewId)
        assertShownWithSize(target)
        target.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The play button plays the clips and, tapped again, pauses them; its icon follows. */
    @Test
    fun thePlayButtonPlaysAndPauses() {
        val trimmer = openTrimmer(video("clip.mp4", 3_000L)).trimmer()!!
        val play = trimmer.binding.trimPlayButton
        val pausedIcon = play.drawable

        play.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PlayState.PLAYING, trimmer.viewModel.playState.value)
        assertNotEquals(pausedIcon, play.drawable)

        play.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PlayState.PAUSED, trimmer.viewModel.playState.value)
    }

    /** The trimmer's player draws on its surface with the clips; play plays it and its position is the trimmer's, a picked aspect sizes it from the aspect's ratio, and leaving the trimmer takes it off the surface. */
    @Test
    fun thePlayerShowsTheClipsOnTheSurfaceAndIsSizedFromThePickedAspect() {
        val activity = openTrimmer(video("clip.mp4", 3_000L))
        val trimmer = activity.trimmer()!!
        val viewModel = trimmer.viewModel
        val holder = trimmer.surfaceView.holder
        assertTrue(playerCalls.contains("attachSurface" to listOf(holder)))
        assertEquals(viewModel.videoRanges().map { it.sourceUri }, (playerCalls.last { it.first == "setRecordRanges" }.second[0] as List<*>).map { (it as VideoRecordRange).sourceUri })

        trimmer.binding.trimPlayButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("play", playerCalls.last().first)
        // the position that the playing player reports becomes the trimmer's
        (playerCalls.first { it.first == "setListener" }.second[0] as VideoPlayer.PlayerListener).onPositionChanged(1_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1_000L, viewModel.playerPosition.value)

        trimmer.binding.trimAspectBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val aspect = viewModel.aspects.value!!.last().item
        tapRow(trimmer.binding.trimmerAspectsRecyclerView, viewModel.aspects.value!!.lastIndex, R.id.aspectSettingsParent)
        val size = viewModel.mediaSizeResolver.computeSize(viewModel.mediaResolutionProvider.getHighResolution(), aspect.aspectRatio)
        assertEquals(listOf(size), playerCalls.last { it.first == "resize" }.second)

        activity.supportFragmentManager.beginTransaction().remove(trimmer).commitNow()
        assertTrue(playerCalls.contains("detachSurface" to listOf(holder)))
        assertNull(viewModel.player)
    }

    /** Split is refused, with its message and the clips kept, when a part would be shorter than the shortest clip or the clips are at their most. */
    @Test
    fun aSplitIsRefusedForTooShortPartsAndTooManyClips() {
        defaultDuration = 0L
        val activity = openTrimmer(video("clip.mp4", 3_000L))
        val trimmer = activity.trimmer()!!
        val ranges = trimmer.viewModel.videoRanges()
        val config = GlobalContext.get().get<EditorConfig>()
        val shortest = config.trimmerMinSourceVideoDurationMs
        // a first part one ms short, a second part one ms short, and a fair split with the clips at their most
        val refusals = listOf(shortest - 1 to config.maxMediaSources, 3_000L - shortest + 1 to config.maxMediaSources, 1_500L to 1).map { (positionMs, mostClips) ->
            config.maxMediaSources = mostClips
            val before = trimmer.viewModel.actionError.value
            trimmer.binding.timelineContainer.actionCallback!!.onPositionChanged(positionMs, false, false)
            tapAction(trimmer, TrimmerAction.SPLIT)
            trimmer.viewModel.actionError.value.takeIf { it !== before }?.content
        }

        assertEquals(List(3) { VideoTrimmerViewModel.ActionError.SPLIT }, refusals)
        assertEquals(ranges, trimmer.viewModel.videoRanges())
        assertTrue(texts(activity.window.decorView).contains(context.getString(R.string.trimmer_error_split)))
    }

    /** The aspect button shows the aspects in place of the timeline; a tapped aspect is checked, and apply returns to the preview with it. */
    @Test
    fun theAspectButtonPicksAnAspectAndApplyReturnsToThePreview() {
        val trimmer = openTrimmer(video("clip.mp4", 3_000L)).trimmer()!!
        val views = trimmer.binding

        views.trimAspectBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TrimmerState.Idle, trimmer.viewModel.trimmerState.value)
        assertEquals(View.VISIBLE, views.trimmerAspectsRecyclerView.visibility)
        val aspects = trimmer.viewModel.aspects.value!!
        assertEquals(aspects.size, views.trimmerAspectsRecyclerView.adapter!!.itemCount)

        tapRow(views.trimmerAspectsRecyclerView, aspects.lastIndex, R.id.aspectSettingsParent)
        assertTrue(trimmer.viewModel.aspects.value!!.last().isSelected)
        awaitDiff { trimmer.aspectsAdapter.currentList.last().checked }
        assertTrue(trimmer.aspectsAdapter.currentList.last().checked)

        trimmer.requireView().findViewById<View>(R.id.trimmerApplyButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(trimmer.viewModel.trimmerState.value is TrimmerState.Preview)
        assertEquals(View.VISIBLE, views.timelineContainer.visibility)
    }

    /** Between two clips, the transitions list shows the chosen transition; a tapped one is previewed and apply keeps it. */
    @Test
    fun aPickedTransitionIsKeptOnApply() {
        val trimmer = openTrimmer(video("one.mp4", 3_000L), video("two.mp4", 3_000L)).trimmer()!!
        val views = trimmer.binding
        val transition = trimmer.viewModel.videoData.value!!.transitions.single()

        trimmer.viewModel.updateTrimmerState(TrimmerState.Transitions(transition))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, views.trimmerTransitionsRecyclerView.visibility)
        val providers = trimmer.viewModel.transitions.value!!
        assertTrue(providers.size > 1)
        awaitDiff { trimmer.transitionsAdapter.currentList.first().checked }
        assertTrue(trimmer.transitionsAdapter.currentList.first().checked)

        tapRow(views.trimmerTransitionsRecyclerView, 1, R.id.transitionParent)
        awaitDiff { trimmer.transitionsAdapter.currentList[1].checked }
        assertTrue(trimmer.transitionsAdapter.currentList[1].checked)
        assertEquals(PlayState.PLAYING, trimmer.viewModel.playState.value)

        trimmer.requireView().findViewById<View>(R.id.trimmerApplyButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(providers[1].item.clazz, trimmer.viewModel.videoData.value!!.transitions.single().effectProvider.clazz)
        assertTrue(trimmer.viewModel.trimmerState.value is TrimmerState.Preview)
    }

    /** The trim action opens the single trimmer, turned as the clip is, with the clip's length; its handles trim the clip, and apply keeps the trim. */
    @Test
    fun theTrimActionTrimsTheClip() {
        val trimmer = openTrimmer(video("clip.mp4", 3_000L)).trimmer()!!
        val views = trimmer.binding
        val range = trimmer.viewModel.videoRanges().single()

        tapRow(views.trimmerTimelineActionButtonsRecyclerView, trimmer.actionsAdapter.currentList.indexOfFirst { it.data == TrimmerAction.TRIM })
        assertEquals(range.mediaId, (trimmer.viewModel.trimmerState.value as TrimmerState.Trimmer).recordToTrim.mediaId)
        assertEquals(View.VISIBLE, views.singleTrimmerView.visibility)
        assertEquals(range.rotation, views.singleTrimmerView.thumbsRotation)
        assertEquals(trimmer.timeFormatter.format(3_000L), views.singleTrimmerTotalTimeView.text.toString())

        views.singleTrimmerView.actionCallback!!.onRangeChanged(android.util.Range(500L, 2_500L), 500L, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(trimmer.timeFormatter.format(2_000L), views.singleTrimmerTotalTimeView.text.toString())

        trimmer.requireView().findViewById<View>(R.id.trimmerApplyButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(trimmer.viewModel.trimmerState.value is TrimmerState.Preview)
        assertEquals(500L to 2_500L, trimmer.viewModel.videoRanges().single().let { it.playFromMs to it.playToMs })
        assertEquals(View.VISIBLE, views.timelineContainer.visibility)
    }

    /** The clips list shows each clip; a tapped clip is selected, and apply makes it the active clip. */
    @Test
    fun aTappedClipThumbBecomesTheActiveClip() {
        val trimmer = openTrimmer(video("one.mp4", 3_000L), video("two.mp4", 3_000L)).trimmer()!!
        val views = trimmer.binding
        val ranges = trimmer.viewModel.videoRanges()

        trimmer.viewModel.updateTrimmerState(TrimmerState.Thumbs(ranges.first()))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, views.trimmerThumbsRecyclerView.visibility)
        assertEquals(2, trimmer.videoThumbAdapter.value.itemCount)

        tapRow(views.trimmerThumbsRecyclerView, 1, R.id.thumbImageView)
        awaitDiff { trimmer.videoThumbAdapter.value.currentList[1].checked }
        assertTrue(trimmer.videoThumbAdapter.value.currentList[1].checked)

        trimmer.requireView().findViewById<View>(R.id.trimmerApplyButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ranges[1].mediaId, trimmer.viewModel.activeVideoRecordRange.value!!.mediaId)
    }

    private fun tapAction(trimmer: VideoTrimmerFragment, action: TrimmerAction) {
        awaitDiff { trimmer.actionsAdapter.currentList.any { it.data == action } }
        tapRow(trimmer.binding.trimmerTimelineActionButtonsRecyclerView, trimmer.actionsAdapter.currentList.indexOfFirst { it.data == action })
    }

    /** Rotate turns the clip, split cuts it in two at the timeline's position, delete removes the selected clip; the last clip can't be deleted. */
    @Test
    fun theRotateSplitAndDeleteActionsChangeTheClips() {
        defaultDuration = 0L
        val activity = openTrimmer(video("clip.mp4", 3_000L))
        val trimmer = activity.trimmer()!!
        val id = trimmer.viewModel.videoRanges().single().mediaId

        tapAction(trimmer, TrimmerAction.ROTATE)
        assertEquals(Rotation.ROTATION_90, trimmer.viewModel.videoRanges().single().rotation)

        trimmer.binding.timelineContainer.actionCallback!!.onPositionChanged(1_000L, false, false)
        tapAction(trimmer, TrimmerAction.SPLIT)
        val parts = trimmer.viewModel.videoRanges()
        assertEquals(listOf(0L to 1_000L, 1_000L to 3_000L), parts.map { it.playFromMs to it.playToMs })
        assertEquals(id, parts[0].mediaId)
        assertNotEquals(id, parts[1].mediaId)
        assertEquals(listOf(Rotation.ROTATION_90, Rotation.ROTATION_90), parts.map { it.rotation })
        assertEquals(parts, trimmer.binding.timelineContainer.ranges)

        tapAction(trimmer, TrimmerAction.DELETE)
        assertEquals(listOf(parts[1]), trimmer.viewModel.videoRanges())

        tapAction(trimmer, TrimmerAction.DELETE)
        assertEquals(listOf(parts[1]), trimmer.viewModel.videoRanges())
        assertTrue(texts(activity.window.decorView).contains(context.getString(R.string.trimmer_error_delete)))
    }

    /** With the camera's music, the volume action opens the volume sheet; a moved volume is heard and, on done, saved to the session. */
    @Test
    fun theVolumeActionOpensTheVolumeSheetAndDoneSavesTheVolume() {
        defaultDuration = 0L
        val activity = openWithVideos()
        val track = File(context.cacheDir, "track.mp3").apply { writeText("a") }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(track.path),
            MediaFormat.createAudioFormat("audio/mpeg", 44_100, 2).apply { setLong(MediaFormat.KEY_DURATION, 10_000_000L) }, ByteArray(0))
        activity.viewModel.setActiveAudioTrack(TrackData(UUID.randomUUID(), "track", Uri.fromFile(track)))
        activity.openGallery(OpenGalleryMode.NORMAL, listOf(video("clip.mp4", 3_000L)))
        idleUntil { activity.trimmer()?.isResumed == true }
        val trimmer = activity.trimmer()!!

        tapAction(trimmer, TrimmerAction.ADJUST_VOLUME)
        val sheet = trimmer.childFragmentManager.findFragmentByTag(VideoTrimmerFragment.VOLUME_SHEET_TAG) as AdvancedAudioVolumeBottomSheet
        shadowOf(Looper.getMainLooper()).idle()
        val panel = sheet.binding!!
        assertTrue(panel.firstSeekBar.isEnabled)

        panel.firstSeekBar.progress = 40
        panel.secondImageView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(sheet.isRemoving || !sheet.isAdded)
        assertEquals(0.4f, GlobalContext.get().get<EditorStateHolder>().getVideoLength())
        val saved = SessionJsonSerializer.readEditorEffects(GlobalContext.get().get<EditorSessionHelper>().getDirectory())
        assertEquals(0.4f, saved.videoVolume)
        // leaving the trimmer lets its music's player go
        activity.supportFragmentManager.beginTransaction().remove(trimmer).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Seeks the timeline to [timeMs] from its first frame, and taps its video row there (under the player line). */
    private fun tapTimeline(trimmer: VideoTrimmerFragment, timeMs: Long) {
        val container = trimmer.binding.timelineContainer
        container.actionCallback!!.onPositionChanged(timeMs, false, false)
        shadowOf(Looper.getMainLooper()).idle()
        val row = container.videoTimelineView
        val rowLocation = IntArray(2).also { row.getLocationInWindow(it) }
        val ownLocation = IntArray(2).also { container.getLocationInWindow(it) }
        val x = rowLocation[0] - ownLocation[0] + row.width / 2f - row.scrollOffsetPx + row.durationToPx(timeMs)
        val y = rowLocation[1] - ownLocation[1] + row.height / 2f
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            container.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, it, x, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A clip tapped on the timeline is picked in the clips list (apply selects it); a tap at the joint of two clips opens their transition. */
    @Test
    fun tapsOnTheTimelinePickAClipAndATransition() {
        val trimmer = openTrimmer(video("one.mp4", 3_000L), video("two.mp4", 3_000L)).trimmer()!!
        val ranges = trimmer.viewModel.videoRanges()
        val row = trimmer.binding.timelineContainer.videoTimelineView
        idleUntil { row.pxPerMs > 0 }

        tapTimeline(trimmer, 4_500L)
        assertEquals(ranges[1], (trimmer.viewModel.trimmerState.value as TrimmerState.Thumbs).selectedRange)
        awaitDiff { trimmer.videoThumbAdapter.value.currentList.getOrNull(1)?.checked == true }
        assertTrue(trimmer.videoThumbAdapter.value.currentList[1].checked)
        trimmer.requireView().findViewById<View>(R.id.trimmerApplyButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ranges[1].mediaId, trimmer.viewModel.activeVideoRecordRange.value!!.mediaId)
        // the timeline fades back in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idleUntil { trimmer.binding.timelineContainer.isShown && row.height > 0 }

        tapTimeline(trimmer, 3_000L)
        val transition = trimmer.viewModel.videoData.value!!.transitions.single()
        assertEquals(transition, (trimmer.viewModel.trimmerState.value as TrimmerState.Transitions).selectedTransition)
    }

    /**
     * The camera's music runs under the camera clips alone (TrimmerPlaybackHandler, on the player's position reports):
     * the trimmer that the editor's Trim opens over a camera clip and a gallery clip plays the music from the video's
     * place in the track while the position is in the camera clip, and pauses it over the gallery clip.
     */
    @Test
    fun theCamerasMusicPlaysUnderTheCameraClipAndPausesOverTheGalleryClip() {
        defaultDuration = 0L
        val activity = openWithVideos(withMusicPlayer = true)
        val track = File(context.cacheDir, "track.mp3").apply { writeText("a") }
        // the flow reads the track's length by its uri
        for (source in listOf(DataSource.toDataSource(track.path), DataSource.toDataSource(context, Uri.fromFile(track), null))) {
            ShadowMediaExtractor.addTrack(source,
                MediaFormat.createAudioFormat("audio/mpeg", 44_100, 2).apply { setLong(MediaFormat.KEY_DURATION, 10_000_000L) }, ByteArray(0))
        }
        val clips = listOf(VideoSourceType.CAMERA to "camera.mp4", VideoSourceType.GALLERY to "gallery.mp4").map { (type, name) ->
            VideoRecordRange(durationMs = 3_000L, speed = 1f, sourceUri = video(name, 3_000L), playFromMs = 0L, playToMs = 3_000L,
                drawParams = VideoDrawParams(VideoScaleType.CenterCrop.instance, RectF(0f, 0f, 1f, 1f)),
                type = type, pipApplied = false, containsAudio = true)
        }
        activity.onVideosRecorded(clips, TrackData(UUID.randomUUID(), "track", Uri.fromFile(track)))
        shadowOf(Looper.getMainLooper()).idle()
        activity.editor()!!.editorOverlayView.findCachedView<View>(R.id.editorTrimBtn).performClick()
        idleUntil { activity.trimmer()?.isResumed == true }
        val trimmer = activity.trimmer()!!
        assertEquals(Uri.fromFile(track), trimmer.viewModel.trackData!!.localUri)
        trimmer.binding.trimPlayButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val listener = playerCalls.last { it.first == "setListener" }.second[0] as VideoPlayer.PlayerListener

        listener.onPositionChanged(1_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(musicCalls.toString(), musicPlaying)
        assertEquals("setClipRange", musicCalls[musicCalls.size - 2].first)
        assertEquals("seekTo" to listOf<Any?>(1_000L), musicCalls.last())

        listener.onPositionChanged(4_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("pause", musicCalls.last().first)
        assertTrue(!musicPlaying)
        activity.supportFragmentManager.beginTransaction().remove(trimmer).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
