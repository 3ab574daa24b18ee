package com.fenriro.android.sdk.ve.timeline.music

import android.content.Context
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.media.MediaFormat
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.anim.defaultDuration
import android.os.ParcelUuid
import com.fenriro.sdk.veui.domain.effects.MusicEffectType
import gl.render.FadeEffect
import app.effect.equalizer.EffectStatus
import app.effect.equalizer.EqualizerEffectData
import gl.render.FilterGraphProvider
import app.editor.model.RangeActivityListener
import app.editor.license.EditorLicense
import app.koin.VideoEditorKoin
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.ve.data.VideoDrawParams
import com.fenriro.sdk.ve.data.VideoScaleType
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.flow.FlowKoinLeaves
import com.fenriro.sdk.veui.ui.trimmer.AdvancedAudioVolumeBottomSheet
import com.selrevel.R
import com.selrevel.assertShownWithSize
import app.timeline.editor.action.TimelineEffectEditorActionButton
import com.fenriro.android.sdk.ve.timeline.music.data.MusicEffectTimelineEditorAction
import com.fenriro.sdk.core.data.TrackData
import java.io.File
import android.view.MotionEvent
import android.widget.SeekBar
import com.fenriro.android.sdk.ve.timeline.music.widget.MediaTrimmerView
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineContainerView
import java.util.UUID
import org.junit.Assert.assertNotNull
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import java.lang.ref.WeakReference
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The music editor as the flow opens it from the editor's music button: the flow's launcher
 * (RangeActivityListener, MusicEditorLauncher) adds MusicEditorFragment over the editor's clips.
 */
@RunWith(RobolectricTestRunner::class)
class MusicEditorFragmentTest {

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        stopKoin()
        FenriroLicenseManager.license = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun open(pip: Boolean = false): Pair<Host, MusicEditorFragment> {
        // the SDK's licence with the audio browser and one equalizer effect (301)
        FenriroLicenseManager.license = EditorLicense("client", false, null, false, 1, setOf(301L), null,
            false, true, false, false, true, true, true, true, false, false, false, false)
        FlowKoinLeaves.prepare(context)
        VideoEditorKoin.start(context)
        loadKoinModules(FlowKoinLeaves.module)
        val clip = VideoRecordRange(
            durationMs = 8_000L, speed = 1f, sourceUri = Uri.parse("file:///movies/clip.mp4"),
            playFromMs = 1_000L, playToMs = 7_000L,
            drawParams = VideoDrawParams(VideoScaleType.CenterCrop.instance, RectF(0f, 0f, 1f, 1f)),
            type = if (pip) VideoSourceType.PIP else VideoSourceType.GALLERY, pipApplied = pip, containsAudio = true,
            additionalAudioSourceUri = if (pip) Uri.parse("file:///movies/pip.m4a") else Uri.EMPTY
        )
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        GlobalContext.get().get<RangeActivityListener>()
            .notifyRange(android.R.id.content, WeakReference(host), VideoRangeList(listOf(clip)))
        idle()
        val editor = host.supportFragmentManager.findFragmentByTag("MusicEditorFragment") as MusicEditorFragment
        return host to editor
    }

    @Test
    fun launcherOpensTheMusicEditorOverTheClips() {
        val (_, editor) = open()
        assertEquals(1, editor.videoRanges.data.size)
        // the editor's actions come from the flow's action provider: add a track, an effect, a voice recording
        val actions = editor.requireView().findViewById<RecyclerView>(R.id.timelineEffectEditorActionButtonsRecyclerView)
        assertTrue(actions.adapter!!.itemCount > 0)
        assertEquals(MusicEditorViewModel.MusicEditorViewState.EDIT_MUSIC, editor.viewModel.viewState.value)
    }

    @Test
    fun addTrackOpensTheAudioBrowserAndThePickedTrackLandsOnTheTimeline() {
        val (_, editor) = open()
        tap(editor) { it is MusicEffectTimelineEditorAction.AddTrack }
        assertNotNull(editor.childFragmentManager.findFragmentByTag("GarneRexBottomSheet"))

        // the browser hands the track it applied to its host; a 5 s song lands at the position, 0
        val track = addTrack(editor, 5_000L)
        assertEquals("Song", track.sourceTitle)
        assertEquals(0L, track.startOnTimelineMs)
        assertEquals(5_000L, track.effectDurationMs)
        assertEquals(track, editor.viewModel.getSelectedEffect())
    }

    @Test
    fun editTrimsTheSelectedTrackAndSetsItsVolumeInTheEditorState() {
        val (_, editor) = open()
        // a 20 s song
        addTrack(editor, 20_000L)
        tap(editor) { it is MusicEffectTimelineEditorAction.Edit }
        val sheet = editor.childFragmentManager.findFragmentByTag("EditTrackBottomSheet") as EditTrackBottomSheet
        val sheetView = sheet.requireView()
        // drag the trimmer's start handle by a tenth of its width: the kept part is 2 s to the song's end
        val trimmer = sheetView.findViewById<MediaTrimmerView>(R.id.mediaTrimmerView)
        val x = trimmer.contentAreaStart - 1f
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to x, MotionEvent.ACTION_MOVE to x + trimmer.contentAreaWidth / 10,
            MotionEvent.ACTION_UP to x + trimmer.contentAreaWidth / 10)) {
            trimmer.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, at, 10f, 0))
        }
        idle()
        // and its volume to 40 %
        sheetView.findViewById<SeekBar>(R.id.audioVolumeSeekBar).progress = 40
        // Done is throttled against one static last-click time, which earlier tests leave on their own clocks
        defaultDuration = 0L
        sheetView.findViewById<View>(R.id.editTrackDoneBtn).performClick()
        idle()

        val trimmed = editor.viewModel.getEffects().single()
        assertEquals(2_000L, trimmed.startOnSourceMs)
        assertEquals(18_000L, trimmed.normalSpeedEffectDurationMs)
        assertEquals(0.4f, trimmed.volume, 0.001f)
        assertEquals(trimmed, editor.viewModel.effectsRepository.getMusic().single())
        assertNull(editor.childFragmentManager.findFragmentByTag("EditTrackBottomSheet"))
    }

    @Test
    fun tappingATrackOnTheTimelineSelectsIt() {
        val (_, editor) = open()
        // the added track lands selected; a tap on it clears the selection, the next selects it again
        val track = addTrack(editor, 5_000L)
        val row = editor.requireView().findViewById<TimelineContainerView>(R.id.timelineEffectEditorVideoTimelineView).effectsTimelineView
        val trackView = { (0 until row.childCount).map(row::getChildAt).first { row.effectOfView(it)?.uuid == track.uuid } }
        trackView().performClick()
        idle()
        assertNull(editor.viewModel.getSelectedEffect())
        assertFalse(button(editor) { it is MusicEffectTimelineEditorAction.Edit }.isEnabled)
        trackView().performClick()
        idle()
        assertEquals(track, editor.viewModel.getSelectedEffect())
        tap(editor) { it is MusicEffectTimelineEditorAction.Edit }
        assertNotNull(editor.childFragmentManager.findFragmentByTag("EditTrackBottomSheet"))
    }

    @Test
    fun volumeSheetSetsTheVideoVolumeOfTheEditorState() {
        val (_, editor) = open()
        tap(editor) { it is MusicEffectTimelineEditorAction.Volume }
        val sheet = editor.childFragmentManager.findFragmentByTag("EditVolumeBottomSheet") as EditVolumeBottomSheet
        sheet.requireView().findViewById<SeekBar>(R.id.videoVolumeSeekBar).progress = 40
        assertEquals(0.4f, editor.viewModel.effectsRepository.getVolume(), 0.001f)
        sheet.requireView().findViewById<View>(R.id.volumeDoneButton).performClick()
        idle()
        assertEquals(0.4f, editor.viewModel.effectsRepository.getVolume(), 0.001f)
        assertEquals(MusicEditorViewModel.MusicEditorViewState.EDIT_MUSIC, editor.viewModel.viewState.value)
    }

    /** Over picture-in-picture clips the volume action opens the two-bar volume sheet; its bars set the state's two volumes. */
    @Test
    fun volumeSheetOfPictureInPictureClipsSetsBothVolumesOfTheEditorState() {
        val (_, editor) = open(pip = true)
        tap(editor) { it is MusicEffectTimelineEditorAction.Volume }
        val sheet = editor.childFragmentManager.findFragmentByTag("EditVolumeBottomSheet") as AdvancedAudioVolumeBottomSheet
        val panel = sheet.binding!!
        assertTrue(panel.firstSeekBar.isEnabled && panel.secondSeekBar.isEnabled)
        panel.firstSeekBar.progress = 40
        panel.secondSeekBar.progress = 30
        assertEquals(0.4f, editor.viewModel.effectsRepository.getVolume(), 0.001f)
        assertEquals(0.3f, editor.viewModel.effectsRepository.getVideoLength(), 0.001f)
        defaultDuration = 0L
        panel.secondImageView.performClick()
        idle()
        assertFalse(sheet.isAdded)
        assertEquals(MusicEditorViewModel.MusicEditorViewState.EDIT_MUSIC, editor.viewModel.viewState.value)
    }

    @Test
    fun equalizerSheetAppliesTheTappedEffectToTheSelectedSoundEffect() {
        // a session's 20 s sound effect (its type as the session's JSON names it) lands on the timeline, selected,
        // as the editor's load of the session's tracks places it once its sound wave is read (the test machine has
        // no native decoder): the equalizer is offered for sound effects
        val (_, editor) = open()
        val song = song(20_000L)
        MusicEditorViewModel.updateEffectInTimeline(editor.viewModel, EditorMusicEffect(ParcelUuid(UUID.randomUUID()),
            song, 20_000L, 0L, 0L, 1f, 0, song, 20_000L, null, FadeEffect.NONE, "Sound", 20_000L, null, MusicEffectType.EFFECT))
        idle()
        val source = editor.viewModel.getSelectedEffect()!!.sourceUri
        tap(editor) { it is MusicEffectTimelineEditorAction.Effects }
        val sheet = editor.childFragmentManager
            .findFragmentByTag("EditEqualizerEffectsBottomSheet") as EditEqualizerEffectsBottomSheet
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.editTrackEqualizerRecyclerView)
        // the list holds the plain sound and the licence's one effect (301), the plain sound checked
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(editor.viewModel.equalizerEffects.value!![0].effect.checked)
        assertShownWithSize(list)
        list.scrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idle()
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        val picked = (row.tag as EqualizerEffectData).effect.effect
        assertShownWithSize(row)
        row.performClick()

        // the filter runs off the main thread; without the native ffmpeg binary the track keeps playing its
        // source file, and the effect's settings are the track's
        val end = System.currentTimeMillis() + 10_000
        while (editor.viewModel.getEffects().single().equalizerEffect == null && System.currentTimeMillis() < end) {
            idle(); Thread.sleep(10)
        }
        idle()
        val track = editor.viewModel.getEffects().single()
        assertEquals((picked.provider!!.provide() as FilterGraphProvider).filterGraph, track.equalizerEffect!!.filterGraph)
        assertEquals(source, track.playUri)
        assertEquals(track, editor.viewModel.effectsRepository.getMusic().single())
        // the list shows the picked effect checked and, the filter done, no row pending
        val states = editor.viewModel.equalizerEffects.value!!
        assertEquals(listOf(false, true), states.map { it.effect.checked })
        assertTrue(states.none { it.status == EffectStatus.Pending })
    }

    /** A song file of the given length. */
    private fun song(durationMs: Long): Uri {
        val song = Uri.fromFile(File(context.cacheDir, "song.mp3").apply { writeBytes(ByteArray(16)) })
        // the track check reads the file by its path, the editor's sound source by its uri
        for (source in listOf(DataSource.toDataSource(song.path!!), DataSource.toDataSource(context, song, null))) {
            ShadowMediaExtractor.addTrack(source,
                MediaFormat.createAudioFormat("audio/mpeg", 44_100, 2).apply { setLong(MediaFormat.KEY_DURATION, durationMs * 1000) },
                ByteArray(0))
        }
        return song
    }

    /** Taps the editor's action button whose action matches, as the user does. */
    private fun tap(editor: MusicEditorFragment, which: (Any) -> Boolean) {
        val button = button(editor, which)
        assertTrue(button.isEnabled)
        button.performClick()
        idle()
    }

    /** The editor's action button whose action matches, scrolled into view along the row as the user looks for it. */
    private fun button(editor: MusicEditorFragment, which: (Any) -> Boolean): View {
        val actions = editor.requireView().findViewById<RecyclerView>(R.id.timelineEffectEditorActionButtonsRecyclerView)
        assertShownWithSize(actions)
        val button = (0 until actions.adapter!!.itemCount).asSequence().map { position ->
            actions.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            actions.findViewHolderForAdapterPosition(position)!!.itemView
        }.first { which((it.tag as TimelineEffectEditorActionButton).action) }
        assertShownWithSize(button)
        return button
    }

    /** The audio browser's applied track (a song of the given length) lands on the timeline. */
    private fun addTrack(editor: MusicEditorFragment, durationMs: Long): EditorMusicEffect {
        editor.onTrackSelected(TrackData(UUID.randomUUID(), "Song", song(durationMs)))
        val end = System.currentTimeMillis() + 10_000
        while (editor.viewModel.getEffects().isEmpty() && System.currentTimeMillis() < end) { idle(); Thread.sleep(10) }
        idle()
        return editor.viewModel.getEffects().single()
    }
}
