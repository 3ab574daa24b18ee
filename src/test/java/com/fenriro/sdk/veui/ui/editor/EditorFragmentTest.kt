/*
 * Drives the editor fragment through its screens under Robolectric. Each test starts Koin with the
 * modules it needs plus an EditorViewModel, hosts the fragment in an activity that records the
 * callbacks it receives, then clicks views and checks both the view model and the views. Time
 * moves by idling the main looper up to a second at a time. Work on other threads (list diffs,
 * downloads, thumbnail decoding, the effects store) is awaited with loops bounded at ten seconds
 * or a fixed number of attempts. Licences and servers are reset in finally blocks, and Koin is
 * stopped after every test so that the next open can start it again.
 */
package com.fenriro.sdk.veui.ui.editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.alvevo.data.source.remote.NetworkGuard
import app.alvevo.net.NetworkAvailabilityInterceptor
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.editor.export.autocut.AutoCutDownloadState
import app.editor.export.autocut.AutoCutRepository
import app.editor.export.autocut.AutoCutTracksState
import app.editor.model.EditorConfig
import app.media.effects.ImageLoader
import com.fenriro.sdk.core.exception.VideoEditorNetworkUnavailableException
import com.fenriro.sdk.core.data.Draft
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.ve.data.VideoDrawParams
import com.fenriro.sdk.ve.data.VideoScaleType
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.veui.di.VeUiEditorKoinModule
import com.fenriro.sdk.veui.domain.EditorArgs
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import com.fenriro.sdk.veui.ui.PlayState
import com.fenriro.sdk.veui.ui.sticker.EditorStickersDialog
import com.fenriro.sdk.veui.ui.sticker.EditorStickersDialogTest
import com.fenriro.sdk.veui.ui.widget.ThumbnailsView
import com.fenriro.sdk.veui.ui.widget.TimeLineEditorView
import com.fenriro.sdk.veui.ui.widget.TimelineEffectsView
import org.robolectric.util.ReflectionHelpers
import com.selrevel.R
import com.selrevel.assertShownWithSize
import gl.render.Effect
import java.time.Duration
import okhttp3.Interceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.After
import app.koin.VideoEditorKoin
import com.fenriro.sdk.alvevo.data.source.local.EffectsDatabase
import com.fenriro.sdk.alvevo.data.source.local.EffectsLocalDataSource
import com.fenriro.sdk.alvevo.data.source.model.ArEffect
import kotlinx.coroutines.runBlocking
import app.alvevo.data.source.result.Result2
import app.editor.drafts.EditorEffects
import app.editor.drafts.TimeLineEntryPosition
import app.editor.license.EditorLicense
import app.effects.ui.EffectsAdapter
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import app.media.util.DraftRepository
import app.editor.model.EditorSessionHelper
import com.fenriro.sdk.ve.flow.FlowKoinLeaves
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.giphy.GiphyStandIn

/**
 * The editor screen hosted in the creation activity's place (the real host shows its
 * revoked-licence notice here, as no licence is valid: the test begins behind that check), opened
 * with one clip as the session restore opens it.
 */
@RunWith(RobolectricTestRunner::class)
class EditorFragmentTest {

    /**
     * Appends a word to events for each callback, in call order. onSaveCompleted also keeps its
     * draft, so a test can compare it with the repository's current draft; proceedToExport and the
     * session data are not recorded.
     */
    class Host : FragmentActivity(), EditorFragment.OnActionCallback {
        val events = mutableListOf<String>()
        override fun onCancelled() { events += "cancelled" }
        override fun onSoundPickerRequested() { events += "soundPicker" }
        var saved: Draft? = null
        override fun onSaveCompleted(proceedToExport: Boolean, draft: Draft) { events += "saved"; saved = draft }
        override fun startEdit() { events += "startEdit" }
        override fun onSessionDataSaved(videoRanges: VideoRangeList, trackData: TrackData?, cameraAudioMuted: Boolean) {
            events += "sessionSaved"
        }
    }

    /**
     * A repository whose flows never report tracks or downloads. open compares the given
     * repository with this object by identity, so the view model's third argument is true only
     * when a test passes its own repository.
     */
    private object NoTracks : AutoCutRepository {
        override suspend fun initializeSession() {}
        /**
         * A shared flow with no replay that nobody emits to, so collectors never receive a
         * download state.
         */
        override fun downloadStates(): SharedFlow<AutoCutDownloadState> = MutableSharedFlow()
        override fun cancelDownload() {}
        override fun tracksState(): StateFlow<AutoCutTracksState> = MutableStateFlow(AutoCutTracksState.Idle)
        override fun startDownload(downloadScope: CoroutineScope, trackId: String, trackUrl: String) {}
    }

    /** The effects tools of an editor whose licence lists no effects. */
    private val noEffects = module { single { EditorEffects() } }

    @After
    fun tearDown() = stopKoin()

    /**
     * Runs main-looper tasks due within the next second, including delayed posts, not only those
     * already due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Starts Koin with the extra modules first and the view model module last, then opens the
     * editor on one clip. Because startKoin throws if Koin is already running, each test calls
     * open once.
     */
    private fun open(vararg more: Module, autoCut: AutoCutRepository = NoTracks): Pair<Host, EditorFragment> {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(more.toList() + module { viewModel { EditorViewModel(androidContext(), autoCut, autoCut !== NoTracks) } })
        }
        // The clip plays 1000 to 7000 ms of an 8000 ms source at speed 1, so its played length is
        // 6000 ms.
        val clip = VideoRecordRange(
            durationMs = 8_000L, speed = 1f, sourceUri = Uri.parse("file:///movies/clip.mp4"),
            playFromMs = 1_000L, playToMs = 7_000L,
            drawParams = VideoDrawParams(VideoScaleType.CenterCrop.instance, RectF(0f, 0f, 1f, 1f)),
            type = VideoSourceType.GALLERY, pipApplied = false, containsAudio = true
        )
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val editor = EditorFragment.newInstance(EditorArgs(VideoRangeList(listOf(clip)), true, false))
        // commitNow adds the fragment synchronously under its TAG in the activity's content frame,
        // so its views exist before idle lets posted work run.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, editor, EditorFragment.TAG).commitNow()
        idle()
        return host to editor
    }

    /**
     * Looks the view up through the overlay's cached views and idles after the click, so that
     * state posted by the click is visible to the next assertion.
     */
    private fun EditorFragment.click(id: Int) {
        editorOverlayView.findCachedView<View>(id).performClick()
        idle()
    }

    /** The row of [list] at [position], scrolled to it as the user does, shown with a size. */
    private fun shownRow(list: RecyclerView, position: Int): View {
        // The list itself must be shown with a size first; otherwise scrolling would lay out no
        // rows.
        assertShownWithSize(list)
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the !!
        // then fails the test. The idle after scrolling gives layout the chance to bind the row.
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        assertShownWithSize(row)
        return row
    }

    @Test
    fun opensWithTheClipAndThePlayButtonPlaysAndPauses() {
        val (_, editor) = open(noEffects)
        // 6000 is playToMs 7000 minus playFromMs 1000 at speed 1.
        assertEquals(6_000, editor.viewModel.durationLiveData.value)
        // no licence that supports auto-cut: its action stays hidden
        assertEquals(View.GONE, editor.editorOverlayView.findCachedView<View>(R.id.editorAutoCutBtn).visibility)
        val play = editor.editorOverlayView.findCachedView<View>(R.id.playbackControllerPlayButton) as AppCompatImageView
        // play sits on the effects panel's playback bar (its cancel and done close the panel): the panel is opened first
        editor.editorOverlayView.findCachedView<View>(R.id.editorVisualEffectsBtn).also { assertShownWithSize(it) }.performClick()
        idle()
        assertShownWithSize(play)

        // The first click starts playback and activates the button; the second click pauses and
        // deactivates it.
        editor.click(R.id.playbackControllerPlayButton)
        assertEquals(PlayState.PLAYING, editor.viewModel.playState.value)
        assertTrue(play.isActivated)

        // The button must still be shown with a size while playing, or the second click would not
        // reach a visible view.
        assertShownWithSize(play)
        editor.click(R.id.playbackControllerPlayButton)
        assertEquals(PlayState.PAUSED, editor.viewModel.playState.value)
        assertFalse(play.isActivated)
    }

    @Test
    fun heldEffectIsMarkedOnTheTimelineAndUndoRemovesIt() {
        val (_, editor) = open(noEffects)
        val undo = editor.editorOverlayView.findCachedView<View>(R.id.editorEffectUndoBtn)
        val timeline = editor.editorOverlayView.findCachedView<TimelineEffectsView>(R.id.timelineEffectsView)
        editor.click(R.id.editorVisualEffectsBtn)
        val glitch = Effect("Glitch", 2001, colorInt = Color.RED)

        // The effect is held and then released. While it is held, the play state is
        // PLAYING_ALONG_WITH_EFFECT; after release, one entry in the effect's red is on the
        // timeline and in the history.
        editor.onEffectAnimated(glitch)
        idle()
        assertEquals(PlayState.PLAYING_ALONG_WITH_EFFECT, editor.viewModel.playState.value)
        editor.onEffectRemoved(glitch)
        idle()
        assertEquals(View.VISIBLE, undo.visibility)
        assertEquals(listOf(Color.RED), timeline.effectsList.map { it.colorInt })
        assertEquals(1, editor.editorOverlayView.videoEffectsHistory.size)

        // Undo removes the only entry, so the timeline empties and the undo button turns invisible
        // rather than gone.
        editor.click(R.id.editorEffectUndoBtn)
        assertEquals(View.INVISIBLE, undo.visibility)
        assertTrue(timeline.effectsList.isEmpty())
    }

    /** The editor's back popup (it keeps drafts): the button asked for after [idle], as its clicks are throttled. */
    private fun backPopupClick(host: Host, button: Int): android.widget.PopupWindow {
        // The back press goes through the activity's dispatcher, as a user's back gesture does, so
        // the editor's registered callback handles it.
        host.onBackPressedDispatcher.onBackPressed()
        idle()
        // The popup is created inside the editor, so it is found as the application's latest popup
        // window.
        val popup = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).latestPopupWindow
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<View>(button).performClick()
        idle()
        return popup
    }

    @Test
    fun backLeavesTheEffectsToolFirstDroppingItsEffectsThenTellsTheHost() {
        // VeUiEditorKoinModule supplies the back popup's definition, and noEffects supplies the
        // effects tools.
        val (host, editor) = open(VeUiEditorKoinModule.module, noEffects)
        editor.click(R.id.editorVisualEffectsBtn)
        val glitch = Effect("Glitch", 2001, colorInt = Color.RED)
        editor.onEffectAnimated(glitch)
        editor.onEffectRemoved(glitch)
        idle()

        // The first back only closes the effects tool. The overlay returns to its default state,
        // the applied effect is dropped, and the host hears nothing.
        host.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(editor.editorOverlayView.isDefaultState)
        assertEquals(false, editor.viewModel.effectApplied.value)
        assertTrue(host.events.isEmpty())

        // Only the second back reaches the popup, and discarding calls the host's onCancelled
        // once.
        backPopupClick(host, R.id.editorDiscardChangesButton)
        assertEquals(listOf("cancelled"), host.events)
    }

    /** Update draft in the back popup writes the clips to the current draft's session and hands that draft to the host. */
    @Test
    fun backPopupUpdatesTheCurrentDraftWithTheClips() {
        // FlowKoinLeaves is prepared with the application context before open starts Koin with the
        // editor's full module set.
        FlowKoinLeaves.prepare(ApplicationProvider.getApplicationContext())
        // With the full module set, the test resolves the same draft repository and session helper
        // from Koin that the editor uses.
        val (host, _) = open(*VideoEditorKoin.modules().toTypedArray())

        val popup = backPopupClick(host, R.id.editorUpdateDraftButton)
        assertFalse(popup.isShowing)
        assertEquals(listOf("saved"), host.events)
        val koin = GlobalContext.get()
        // The draft handed to the host equals the repository's current draft.
        assertEquals(koin.get<DraftRepository>().observeDraft().value, host.saved)
        // The session file must exist (the !! fails otherwise), and its text names the clip's
        // file.
        assertTrue(koin.get<EditorSessionHelper>().getSessionFile()!!.readText().contains("clip.mp4"))
    }

    @Test
    fun autoCutActionShowsTheTracksAndATappedOneIsDownloaded() {
        // Set before open and reset to null in finally, so no other test runs with this licence.
        FenriroLicenseManager.license = EditorLicense("client", false, null, false, 1, emptySet(), null,
            false, true, false, false, false, false, false, false, false, true, false)
        val downloads = mutableListOf<Pair<String, String>>()
        val tracks = object : AutoCutRepository {
            override suspend fun initializeSession() {}
            override fun downloadStates(): SharedFlow<AutoCutDownloadState> = MutableStateFlow(AutoCutDownloadState.Idle)
            override fun cancelDownload() {}
            override fun tracksState(): StateFlow<AutoCutTracksState> = MutableStateFlow(AutoCutTracksState.Success(
                listOf("a", "b").map { app.editor.export.autocut.AutoCutTrack(it, "Track $it", "", "Artist", "https://tracks/$it.mp3", "", 30_000L) }))
            override fun startDownload(downloadScope: CoroutineScope, trackId: String, trackUrl: String) { downloads += trackId to trackUrl }
        }
        try {
            // Passing tracks makes the view model's third argument true.
            val (_, editor) = open(autoCut = tracks)
            assertEquals(View.VISIBLE, editor.editorOverlayView.findCachedView<View>(R.id.editorAutoCutBtn).visibility)

            editor.click(R.id.editorAutoCutBtn)
            val list = editor.editorOverlayView.findCachedView<RecyclerView>(R.id.autoCutMusicList)
            // the list's diff runs on the adapter's background thread: wait for it, bounded
            val end = System.currentTimeMillis() + 10_000
            // Each pass idles the looper and sleeps 20 ms so the background diff can post its
            // result. The check fails the test after ten seconds.
            while (list.adapter!!.itemCount < 2) {
                check(System.currentTimeMillis() < end) { "timed out" }
                idle()
                Thread.sleep(20)
            }
            assertEquals(2, list.adapter!!.itemCount)
            // Position 1 is the second track, so its name reads "Track b".
            val row = shownRow(list, 1)
            assertEquals("Track b", row.findViewById<android.widget.TextView>(R.id.trackName).text.toString())

            val cover = row.findViewById<View>(R.id.trackCover)
            assertShownWithSize(cover)
            cover.performClick()
            idle()
            // Tapping that row's cover starts exactly one download, with the tapped track's id and
            // URL.
            assertEquals(listOf("b" to "https://tracks/b.mp3"), downloads)
        } finally {
            FenriroLicenseManager.license = null
        }
    }

    @Test
    fun waitDialogShowsWhileSavingAndExitAsksForTheSoundPicker() {
        val (host, editor) = open()
        val wait = editor.editorOverlayView.findCachedView<View>(R.id.editorWaitDialog)
        val note = wait.findViewById<TextView>(R.id.waitDialogNoteView)

        // Setting the state directly shows the wait dialog with the saving note, without any
        // editor action.
        editor.viewModel.state.value = EditorViewModel.DialogState.Saving
        idle()
        assertEquals(View.VISIBLE, wait.visibility)
        assertEquals(editor.getString(R.string.alert_saving), note.text.toString())

        // SaveDone hides the dialog as GONE.
        editor.viewModel.state.value = EditorViewModel.DialogState.SaveDone
        idle()
        assertEquals(View.GONE, wait.visibility)

        // Exit is consumed: the editor sets the state back to Reset and asks the host for the
        // sound picker once.
        editor.viewModel.state.value = EditorViewModel.DialogState.Exit
        idle()
        assertEquals(EditorViewModel.DialogState.Reset, editor.viewModel.state.value)
        assertEquals(listOf("soundPicker"), host.events)
    }

    @Test
    fun stickersButtonOpensTheSheetAndThePickedStickerJoinsTheEditorAtThePlayhead() {
        // Started before open and stopped in finally, so it is stopped even when a wait times out.
        val giphy = GiphyStandIn().start()
        try {
            // Adds stickers s0 and s1. Each full-size body is "full-size " plus its title, which
            // the last assertion reads back from the saved file.
            listOf("Happy cat", "Dancing dog").forEachIndexed { i, title -> giphy.addSticker("s$i", title, "full-size $title".toByteArray()) }
            // Reports the active network as Wi-Fi, so the interceptor registered below sees a
            // connected network.
            val connectivity = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(ConnectivityManager::class.java)
            val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
            // The sheet's own definitions come from the editor's Koin module.
            val (_, editor) = open(VeUiEditorKoinModule.module, module {
                single { EditorConfig(stickersApiKey = "key-1") }
                single<Interceptor>(named("networkAvailabilityInterceptor")) {
                    // The interceptor's guard throws VideoEditorNetworkUnavailableException when
                    // it is invoked.
                    NetworkAvailabilityInterceptor(connectivity, NetworkGuard { throw VideoEditorNetworkUnavailableException })
                }
                // GIF images come from the sticker dialog test's loader, so previews load without
                // the network.
                factory<ImageLoader> { EditorStickersDialogTest.GifImages() }
            })
            // Puts the playhead at 4000 ms of the 6000 ms played length, which leaves 2000 ms for
            // a sticker placed there.
            editor.viewModel.seekTo(4_000)

            editor.click(R.id.editorStickersBtn)
            // The sheet is a child fragment of the editor, found by its tag.
            val sheet = editor.childFragmentManager.findFragmentByTag("EditorStickersDialog") as EditorStickersDialog
            val end = System.currentTimeMillis() + 10_000
            // Waits until at least two adapter items have view type 1. The same end time also
            // bounds the hi-res wait below.
            while ((0 until sheet.stickersAdapter.itemCount).count { sheet.stickersAdapter.getItemViewType(it) == 1 } < 2) {
                check(System.currentTimeMillis() < end) { "timed out" }
                idle()
                Thread.sleep(10)
            }
            // The row at position 1 is picked; the assertions below show it is the second sticker,
            // Dancing dog.
            shownRow(sheet.requireDialog().findViewById(R.id.editorStickersRv), 1).performClick()
            idle()

            // Shown from the playhead for what is left of the 6 s video, the GIF saved as a file.
            val sticker = editor.viewModel.objectEffects.value!!.single() as ObjectEffect.StickerEffect
            // It starts at the playhead, 4000 ms, and lasts 6000 − 4000 = 2000 ms.
            assertEquals(listOf("Dancing dog", 4_000L, 2_000L), listOf(sticker.title, sticker.startOnTimelineMs, sticker.effectDurationMs))
            assertTrue(sticker.hiResUrl.endsWith("/media/s1/original.gif"))
            // The preview GIF has already been written to a non-empty local file.
            assertTrue(java.io.File(sticker.uri.path!!).length() > 0)
            // The view model finds the sticker by its uuid, and the picked sheet is dismissed.
            assertEquals(sticker, editor.viewModel.findEffect(sticker.uuid))
            assertFalse(sheet.isAdded)

            // Then its full-size GIF is loaded over the preview and the effect marked hi-res.
            while ((editor.viewModel.findEffect(sticker.uuid) as ObjectEffect.StickerEffect).isHiRes.not()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                idle()
                Thread.sleep(10)
            }
            // The file at the same path now holds the full-size body in place of the preview.
            assertEquals("full-size Dancing dog", java.io.File(sticker.uri.path!!).readText())
        } finally {
            giphy.stop()
        }
    }

    @Test
    fun effectsToolsListTheLicensedEffectsAndAHeldOneMarksTheTimelineInItsColour() {
        // Glitch and VHS among the visual effects, both speeds among the time effects.
        FenriroLicenseManager.license = EditorLicense("client", false, null, false, 1, setOf(104L, 123L, 201L, 202L), null,
            false, true, false, false, false, false, false, false, false, false, false)
        try {
            // The full editor modules plus FlowKoinLeaves.module supply the licensed effects
            // lists.
            val (_, editor) = open(*(VideoEditorKoin.modules() + FlowKoinLeaves.module).toTypedArray())
            val list = editor.editorOverlayView.findCachedView<RecyclerView>(R.id.editorVisualAndTimeEffectsRv)
            val timeline = editor.editorOverlayView.findCachedView<TimelineEffectsView>(R.id.timelineEffectsView)

            editor.click(R.id.editorVisualEffectsBtn)
            // The visual and time tools share this RecyclerView, so its adapter's list is read
            // again for each tool.
            val visual = (list.adapter as EffectsAdapter).currentList
            assertEquals(listOf("Glitch" to 2001, "Vhs" to 2001), visual.map { it.title to it.typeId })
            editor.onEffectAnimated(visual[1])
            // While Vhs is held, the last timeline entry takes its colour from
            // R.color.visual_effect_color_vhs.
            assertEquals(editor.requireContext().getColor(R.color.visual_effect_color_vhs), timeline.effectsList.last().colorInt)
            editor.onEffectRemoved(visual[1])
            // The visual tool is released and closed before the time tool opens, so the shared
            // list is refilled.
            editor.editorOverlayView.closeCurrentEditor()
            idle()

            editor.click(R.id.editorTimeEffectsBtn)
            assertEquals(listOf("Slow motion" to 2002, "Rapid" to 2002), (list.adapter as EffectsAdapter).currentList.map { it.title to it.typeId })
        } finally {
            FenriroLicenseManager.license = null
        }
    }

    @Test
    fun masksToolListsTheStoredMasksAndATappedOneIsDownloaded() {
        FenriroLicenseManager.license = EditorLicense("client", false, null, false, 1, emptySet(), null,
            false, true, false, false, false, false, false, false, false, false, false)
        // Serves, at /Neon.zip, a zip with one entry, Neon/config.json with body {}. Any other
        // path gets a 404.
        val server = okhttp3.mockwebserver.MockWebServer()
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = when (request.path) {
                "/Neon.zip" -> okhttp3.mockwebserver.MockResponse().setBody(okio.Buffer().write(java.io.ByteArrayOutputStream().also { out ->
                    java.util.zip.ZipOutputStream(out).use { it.putNextEntry(java.util.zip.ZipEntry("Neon/config.json")); it.write("{}".toByteArray()); it.closeEntry() }
                }.toByteArray()))
                else -> okhttp3.mockwebserver.MockResponse().setResponseCode(404)
            }
        }
        server.start()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        // Gives StatFs queries on filesDir/effects 1000 total, free and available blocks.
        org.robolectric.shadows.ShadowStatFs.registerStats(java.io.File(app.filesDir, "effects"), 1000, 1000, 1000)
        try {
            val (_, editor) = open(*(VideoEditorKoin.modules() + FlowKoinLeaves.module).toTypedArray())
            val store = GlobalContext.get().get<EffectsLocalDataSource>()
            // An entry stored before the tool opens. The first wait below requires an empty store
            // afterwards, so opening the tool must remove this entry.
            runBlocking { store.saveEffects(listOf(ArEffect(id = 9, name = "Stale", uri = "/effects/Stale"))) }
            val list = editor.editorOverlayView.findCachedView<RecyclerView>(R.id.editorVisualAndTimeEffectsRv)
            val end = System.currentTimeMillis() + 10_000
            // Idles and sleeps 20 ms until done holds. Every call shares one ten-second end, so
            // all the waits together are bounded by ten seconds.
            fun waitFor(done: () -> Boolean) {
                while (!done()) {
                    check(System.currentTimeMillis() < end) { "timed out" }
                    idle()
                    Thread.sleep(20)
                }
            }

            // Opening the tool syncs the store with the app's bundled masks (none here), then the
            // masks that reach the store are listed.
            editor.click(R.id.editorMaskEffectsBtn)
            // Only a Success holding an empty list ends the wait; any other value casts to null
            // and keeps it waiting.
            waitFor { (editor.viewModel.mEffectHandler.arEffectsLiveData.value as? Result2.Success)?.data?.isEmpty() == true }
            runBlocking {
                // Neon points at the server's zip, Beauty and XYScanner at local paths, and Sepia
                // carries typeId 1000.
                store.saveEffects(listOf(
                    ArEffect(id = 1, name = "Neon", uri = server.url("/Neon.zip").toString(), preview = "https://cdn/neon.png"),
                    ArEffect(id = 2, name = "Beauty", uri = "/effects/Beauty"),
                    ArEffect(id = 3, name = "XYScanner", uri = "/effects/XYScanner"),
                    ArEffect(id = 4, name = "Sepia", uri = "/effects/Sepia", typeId = 1000),
                ))
            }
            // Waits for the adapter's diff to settle on two rows.
            waitFor { (list.adapter as EffectsAdapter).currentList.size == 2 }
            // Masks only (no colour filter, no scanner), in name order, each in the mask tool's type.
            assertEquals(listOf("Beauty" to 1001, "Neon" to 1001),
                (list.adapter as EffectsAdapter).currentList.map { it.title to it.typeId })

            // A tap on the mask still on the server downloads it; the list then holds its unpacked copy.
            val neon = shownRow(list, 1)
            // A raw down and up at (10, 10) make the row's own touch handling run.
            listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach { action ->
                neon.dispatchTouchEvent(android.view.MotionEvent.obtain(0L, 0L, action, 10f, 10f, 0))
            }
            // Waits until Neon's entry reports itself as local.
            waitFor { (list.adapter as EffectsAdapter).currentList.firstOrNull { it.title == "Neon" }?.isLocal() == true }
            // Neon's effect URI is the canonical path of filesDir/effects/Neon, matching the zip's
            // Neon/ folder.
            assertEquals(java.io.File(app.filesDir, "effects/Neon").canonicalPath,
                (list.adapter as EffectsAdapter).currentList.first { it.title == "Neon" }.effectUri.toString())
            // The effects database is closed before Koin stops in tearDown.
            GlobalContext.get().get<EffectsDatabase>().close()
        } finally {
            FenriroLicenseManager.license = null
            // Shut down in finally, so the server is released even when a wait times out.
            server.shutdown()
        }
    }

    @Test
    fun colourEffectsToolListsTheStoredLutsAndATappedOneIsPutOnTheVideoAtTheSlidersStrength() {
        FenriroLicenseManager.license = EditorLicense("client", false, null, false, 1, emptySet(), null,
            false, true, false, false, false, false, false, false, false, false, false)
        try {
            val (_, editor) = open(*(VideoEditorKoin.modules() + FlowKoinLeaves.module).toTypedArray())
            val store = GlobalContext.get().get<EffectsLocalDataSource>()
            // A stale LUT stored before the store is synced; the first wait below requires it to
            // be gone.
            runBlocking { store.saveEffects(listOf(ArEffect(id = 9, name = "stale", uri = "/luts/stale.png", typeId = 1000))) }
            val handler = editor.viewModel.mEffectHandler
            // A real 4×4 PNG, so the LUT's table can be decoded and its width of 4 checked below.
            val warmLut = java.io.File(editor.requireContext().cacheDir, "warm.png").apply {
                outputStream().use { android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            }
            val end = System.currentTimeMillis() + 10_000
            fun waitFor(done: () -> Boolean) {
                while (!done()) {
                    check(System.currentTimeMillis() < end) { "timed out" }
                    idle()
                    Thread.sleep(20)
                }
            }
            // The store's sync (with no bundled LUTs here) clears it; then the LUTs and a mask are stored.
            handler.arEffectsLiveData.observeForever { }
            waitFor { (handler.arEffectsLiveData.value as? Result2.Success)?.data?.isEmpty() == true }
            runBlocking {
                store.saveEffects(listOf(
                    ArEffect(id = 1, name = "warm", uri = warmLut.path, typeId = 1000),
                    ArEffect(id = 2, name = "cold", uri = "/luts/cold.png", typeId = 1000),
                    ArEffect(id = 3, name = "Neon", uri = "/effects/Neon"),
                ))
            }
            // Three entries: the two LUTs (typeId 1000) and the Neon mask.
            waitFor { (handler.arEffectsLiveData.value as? Result2.Success)?.data?.size == 3 }

            editor.click(R.id.editorLutsEffectsBtn)
            val list = editor.editorOverlayView.findCachedView<RecyclerView>(R.id.editorColorEffectsRv)
            // Three rows: the plain look and the two LUTs, with the Neon mask left out.
            waitFor { (list.adapter?.itemCount ?: 0) == 3 }
            // The plain look first, then the colour filters only, titled.
            val adapter = list.adapter as app.ui.ext.EffectListAdapter
            // The names are capitalised and sorted, so cold and warm show as Cold then Warm after
            // the plain look's empty name.
            assertEquals(listOf("", "Cold", "Warm"), adapter.currentList.map { it.arEffect.name })
            // Before any tap, the plain look is the checked row.
            assertTrue(adapter.currentList[0].checked)

            shownRow(list, 2)
            // The click goes to the holder's effectView rather than the whole row.
            val warm = (list.findViewHolderForAdapterPosition(2) as app.ui.ext.EffectListAdapter.EffectViewHolder).effectView
            assertShownWithSize(warm)
            warm.performClick()
            // The check moves from the plain look to Warm, which becomes the handler's selection
            // and marks it as modified.
            waitFor { adapter.currentList[2].checked }
            assertEquals("Warm", handler.selectedEffect.name)
            assertEquals(listOf(false, false, true), adapter.currentList.map { it.checked })
            assertEquals(true, handler.isModified.value)
            // The LUT goes on the video with its table read, at the slider's strength; tapped again, it comes off.
            waitFor { editor.viewModel.lutEffect.value != null }
            // The lookup table's width of 4 comes from the 4×4 PNG written above.
            assertEquals(4, editor.viewModel.lutEffect.value!!.lookupTable!!.width)
            // Setting progress to half of max must give an intensity of exactly 0.5.
            editor.editorOverlayView.findCachedView<androidx.appcompat.widget.AppCompatSeekBar>(R.id.lutIntensitySeekBar).run { progress = max / 2 }
            assertEquals(0.5f, editor.viewModel.lutEffect.value!!.intensity)
            // The holder is looked up again because the list may have rebound its rows after the
            // selection.
            shownRow(list, 2)
            (list.findViewHolderForAdapterPosition(2) as app.ui.ext.EffectListAdapter.EffectViewHolder).effectView.also { assertShownWithSize(it) }.performClick()
            // Tapping the selected LUT again clears the video's LUT effect.
            waitFor { editor.viewModel.lutEffect.value == null }
            GlobalContext.get().get<EffectsDatabase>().close()
        } finally {
            FenriroLicenseManager.license = null
        }
    }

    @Test
    fun theTimelineShowsTheClipsThumbnailsSplitByClip() {
        val (host, editor) = open(noEffects)
        editor.click(R.id.editorVisualEffectsBtn)
        val thumbnails = editor.editorOverlayView.findCachedView<TimeLineEditorView>(R.id.editorTimeLineView)
            .findViewById<ThumbnailsView>(R.id.timelineThumbNailsView)
        // the collector's thread decodes the frames (the test decoder's grey frames) and sends them as
        // they come: a bounded wait for all of them
        var frames = emptyList<Bitmap>()
        System.gc() // the collector's result handler holds its consumer weakly: the editor keeps it
        // Up to 1500 tries, each a one-second idle and a 20 ms sleep, stopping once the view holds
        // as many frames as the metadata counts.
        for (attempt in 0 until 1500) {
            idle()
            // The view's private thumbs list is read through reflection.
            frames = ReflectionHelpers.getField(thumbnails, "thumbs")
            if (frames.isNotEmpty() && frames.size == editor.viewModel.thumbsMeta.value?.totalThumbsCount) break
            Thread.sleep(20)
        }
        // the clip's played part (1 s to 7 s) over the timeline's width, its last thumbnail's share kept
        val meta = editor.viewModel.thumbsMeta.value!!
        // 6000000 µs is the 6000 ms played from 1000 to 7000 ms.
        assertEquals(6_000_000L, meta.totalDurationMicroSec)
        assertTrue(meta.totalThumbsCount > 0)
        assertEquals(meta.totalThumbsCount, frames.size)
        val lastShare = ReflectionHelpers.getField<android.util.SparseArray<Double>>(thumbnails, "reminderParts")
        // The view's share for the last thumbnail must equal the single clip's
        // lastThumbRemainderPart exactly (delta 0).
        assertEquals(meta.videoRangesThumbsMeta.single().lastThumbRemainderPart, lastShare.get(meta.totalThumbsCount - 1), 0.0)
        // Clearing the activity's view model store clears the editor's view model before the test
        // ends.
        host.viewModelStore.clear()
    }

    @Test
    @Config(qualifiers = "xxxhdpi") // the seek bar's 1dp thumb is 4 px here, so the strips are padded by 2
    fun theTimelinesStripsLieUnderTheSeekBarsTrack() {
        val (host, editor) = open(noEffects)
        editor.click(R.id.editorVisualEffectsBtn)
        idle()
        val timeline = editor.editorOverlayView.findCachedView<TimeLineEditorView>(R.id.editorTimeLineView)
        val thumbnails = timeline.findViewById<ThumbnailsView>(R.id.timelineThumbNailsView)
        val effects = timeline.findViewById<TimelineEffectsView>(R.id.timelineEffectsView)
        // One 100×80 thumbnail and one effect from 0 to 1, drawn onto a canvas the size of the
        // timeline. createBitmap throws if layout left the timeline with a zero size.
        thumbnails.setThumbs(listOf(Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888)))
        effects.effectsList = arrayListOf(TimeLineEntryPosition(0f, 1f, Color.RED))
        val canvas = Canvas(Bitmap.createBitmap(timeline.width, timeline.height, Bitmap.Config.ARGB_8888))
        thumbnails.draw(canvas)
        effects.draw(canvas)
        // the timeline pads its strips by half the seek bar's thumb: the first thumbnail and a
        // whole-length effect start and end where the seek bar's track does
        val pad = thumbnails.paddingLeft
        assertTrue(pad > 0)
        // destRect's left edge is where the first thumbnail was drawn, and it must equal the left
        // padding.
        assertEquals(pad, ReflectionHelpers.getField<Rect>(thumbnails, "destRect").left)
        // The effect spanning 0 to 1 fills the width minus the padding on each side. For example,
        // with a padding of 2 and a width of W, it runs from 2 to W − 2.
        assertEquals(Rect(pad, 0, effects.width - pad, effects.height), ReflectionHelpers.getField<Rect>(effects, "rect"))
        // The editor's view model is cleared through the host's store, as in the thumbnails test.
        host.viewModelStore.clear()
    }
}
