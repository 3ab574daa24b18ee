/*
 * Drives the editor fragment inside a Robolectric activity, with Koin supplying its view model and
 * an auto-cut repository that has no tracks. The test opens the visual effects list and feeds it
 * three effect lists in turn through the overlay's setEffects. The first two lists carry false as
 * EffectsData's flag, and the list stays where it was scrolled. The third carries true, and the
 * test expects the first visible position to be back at 0. Every step is followed by idle(), so
 * the background work and the main-thread commit both finish before any position is read.
 */
package app.editor.listeners

import android.net.Uri
import android.graphics.RectF
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.editor.export.autocut.AutoCutDownloadState
import app.editor.export.autocut.AutoCutRepository
import app.editor.export.autocut.AutoCutTracksState
import app.effects.ui.EffectsData
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.ve.data.VideoDrawParams
import com.fenriro.sdk.ve.data.VideoScaleType
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.veui.domain.EditorArgs
import com.fenriro.sdk.veui.ui.editor.EditorFragment
import com.fenriro.sdk.veui.ui.editor.EditorViewModel
import com.selrevel.R
import gl.render.Effect
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The editor's visual effects list (EditorOverlayView.setEffects, with ScrollToStartRunnable run
 * once the list has taken the new effects): only a list that asks for it goes back to its first effect.
 */
@RunWith(RobolectricTestRunner::class)
class EffectsListScrollTest {

    /**
     * Its three action methods do nothing, the download flow it returns is never emitted to, and
     * the tracks state stays Idle, so the view model has no download or track change to react to.
     */
    private object NoTracks : AutoCutRepository {
        override suspend fun initializeSession() {}
        override fun downloadStates(): SharedFlow<AutoCutDownloadState> = MutableSharedFlow()
        override fun cancelDownload() {}
        override fun tracksState(): StateFlow<AutoCutTracksState> = MutableStateFlow(AutoCutTracksState.Idle)
        override fun startDownload(downloadScope: CoroutineScope, trackId: String, trackUrl: String) {}
    }

    /**
     * A bare FragmentActivity subclass whose only job is to host the editor fragment under
     * android.R.id.content.
     */
    class Host : FragmentActivity()

    /**
     * Koin is started inside the test itself, so it must be stopped after each run; a second
     * startKoin while a global context still exists would fail.
     */
    @After
    fun tearDown() = stopKoin()

    /** The list takes a new list on a background thread, then runs its commit callback on the main one. */
    private fun idle() = repeat(20) {
        /**
         * Twenty rounds of 100 ms looper time plus a 10 ms real sleep. Advancing the looper alone
         * cannot wait for the other thread, and sleeping alone would never run the callback posted
         * to the main looper.
         */
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }

    @Test
    fun onlyAListThatAsksForItGoesBackToItsFirstEffect() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            // The view model gets the empty repository above and false as its third argument.
            // EditorEffects is a single, so every lookup shares one instance.
            modules(module { viewModel { EditorViewModel(androidContext(), NoTracks, false) }; single { app.editor.drafts.EditorEffects() } })
        }
        // One 8 s gallery clip played in full at normal speed, which gives the editor a clip to
        // open with.
        val clip = VideoRecordRange(
            durationMs = 8_000L, speed = 1f, sourceUri = Uri.parse("file:///movies/clip.mp4"),
            playFromMs = 0L, playToMs = 8_000L,
            drawParams = VideoDrawParams(VideoScaleType.CenterCrop.instance, RectF(0f, 0f, 1f, 1f)),
            type = VideoSourceType.GALLERY, pipApplied = false, containsAudio = true
        )
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val editor = EditorFragment.newInstance(EditorArgs(VideoRangeList(listOf(clip)), true, false))
        // commitNow attaches the fragment synchronously, so its overlay exists once idle() has let
        // it settle.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, editor, EditorFragment.TAG).commitNow()
        idle()
        val overlay = editor.editorOverlayView
        // The visual effects panel is opened before its list is looked up and filled.
        overlay.findCachedView<View>(R.id.editorVisualEffectsBtn).performClick()
        val list = overlay.findCachedView<RecyclerView>(R.id.editorVisualAndTimeEffectsRv)
        // The position is read fresh on each call because it changes as the list scrolls and
        // reloads.
        val first = { (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() }
        // Forty entries, so scrolling to index 39 moves the first visible position past 0, which
        // the first assertion checks.
        val effects = (1..40).map { Effect("Effect $it", 2001) }

        overlay.setEffects(EffectsData(effects, false))
        idle()
        list.scrollToPosition(39)
        idle()
        assertTrue(first() > 0)

        // The contents change but the flag stays false; a position still above 0 shows that a
        // content change alone does not rewind the list.
        overlay.setEffects(EffectsData(effects.drop(1), false))
        idle()
        assertTrue(first() > 0)

        // The same kind of change with the flag set to true: once the commit has run, the first
        // visible item must be position 0.
        overlay.setEffects(EffectsData(effects.drop(2), true))
        idle()
        assertEquals(0, first())
    }
}
