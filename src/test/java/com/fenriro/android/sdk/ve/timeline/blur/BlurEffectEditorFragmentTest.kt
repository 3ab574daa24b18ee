/*
 * Opens the blur editor the way a user reaches it. openBlurEditor sets a licence and starts Koin
 * with the SDK's modules plus an EditorViewModel built on NoTracks. It then hosts EditorFragment
 * on one 8-second clip, taps the blur button, and returns the host together with the
 * BlurEffectEditorFragment found by its tag. tapAction scrolls the blur editor's action list to a
 * position and taps it. The tests add shapes, leave with Done or back, and try to add a shape too
 * close to the clip's end. tearDown stops Koin and clears the static licence so the next test can
 * start both again.
 */
package com.fenriro.android.sdk.ve.timeline.blur

import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.editor.export.autocut.AutoCutDownloadState
import app.editor.export.autocut.AutoCutRepository
import app.editor.export.autocut.AutoCutTracksState
import app.editor.license.EditorLicense
import app.koin.VideoEditorKoin
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.ve.data.VideoDrawParams
import com.fenriro.sdk.ve.data.VideoScaleType
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.flow.FlowKoinLeaves
import com.fenriro.sdk.veui.domain.EditorArgs
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import com.fenriro.sdk.veui.ui.editor.EditorFragment
import com.fenriro.sdk.veui.ui.editor.EditorFragmentTest
import com.fenriro.sdk.veui.ui.editor.EditorViewModel
import com.selrevel.R
import com.selrevel.assertShownWithSize
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * The blur editor as the editor opens it: from the editor's blur button, over the editor's clip,
 * with the SDK's Koin modules.
 */
@RunWith(RobolectricTestRunner::class)
class BlurEffectEditorFragmentTest {

    /**
     * An AutoCutRepository with nothing in it: download states come from a shared flow nothing
     * emits to, the tracks state stays Idle, and every other call does nothing, so the view model
     * gets no auto-cut tracks.
     */
    private object NoTracks : AutoCutRepository {
        override suspend fun initializeSession() {}
        override fun downloadStates(): SharedFlow<AutoCutDownloadState> = MutableSharedFlow()
        override fun cancelDownload() {}
        override fun tracksState(): StateFlow<AutoCutTracksState> = MutableStateFlow(AutoCutTracksState.Idle)
        override fun startDownload(downloadScope: CoroutineScope, trackId: String, trackUrl: String) {}
    }

    @After
    fun tearDown() {
        // Koin refuses to start while a global instance is running, so without stopKoin the next
        // test's startKoin would fail.
        stopKoin()
        FenriroLicenseManager.license = null
    }

    /**
     * idleFor also runs tasks due within one second of simulated time, so delayed posts from
     * clicks and animations take effect.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun openBlurEditor(): Pair<EditorFragmentTest.Host, BlurEffectEditorFragment> {
        // prepare runs with the application context before FlowKoinLeaves.module is listed among
        // the modules below.
        FlowKoinLeaves.prepare(ApplicationProvider.getApplicationContext())
        // the test begins behind the SDK's licence check: a licence that the editor's sizes accept
        FenriroLicenseManager.license = EditorLicense("client", false, null, false, 1, emptySet(), null, false, true,
            false, false, false, false, false, false, false, false, false)
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(VideoEditorKoin.modules() + FlowKoinLeaves.module + module {
                // The editor's view model is built on NoTracks, so the auto-cut state it sees
                // stays idle throughout.
                viewModel { EditorViewModel(androidContext(), NoTracks, false) }
            })
        }
        // The clip plays whole, 0 to 8000 ms at speed 1, over a full-frame draw rect. The near-end
        // test measures against this length: 8000 − 7950 leaves 50 ms.
        val clip = VideoRecordRange(
            durationMs = 8_000L, speed = 1f, sourceUri = Uri.parse("file:///movies/clip.mp4"),
            playFromMs = 0L, playToMs = 8_000L,
            drawParams = VideoDrawParams(VideoScaleType.CenterCrop.instance, RectF(0f, 0f, 1f, 1f)),
            type = VideoSourceType.GALLERY, pipApplied = false, containsAudio = true
        )
        val controller = Robolectric.buildActivity(EditorFragmentTest.Host::class.java)
        // The theme is set before setup, so views inflated during onCreate already use it.
        controller.get().setTheme(R.style.Theme_Selrevel_VideoCreation)
        val host = controller.setup().get()
        val editor = EditorFragment.newInstance(EditorArgs(VideoRangeList(listOf(clip)), true, false))
        // commitNow adds the editor at once under EditorFragment.TAG, the tag the Done test looks
        // up afterwards.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, editor, EditorFragment.TAG).commitNow()
        idle()
        // the side actions are taller than the window: the column is scrolled to blur, its last button
        editor.editorOverlayView.findCachedView<View>(R.id.editorBlurEffectsBtn).also {
            // With immediate set to true, the scrolling parent brings the whole button into view
            // without animating.
            it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true)
            assertShownWithSize(it)
        }.performClick()
        idle()
        // The blur editor sits in the host's own fragment manager, not in the editor's child
        // manager.
        return host to host.supportFragmentManager.findFragmentByTag("BlurEffectEditorFragment") as BlurEffectEditorFragment
    }

    /** Taps the blur editor's [position]th action button (add circle, add square), scrolled to it as the user does. */
    private fun BlurEffectEditorFragment.tapAction(position: Int) {
        val actions = requireView().findViewById<RecyclerView>(R.id.timelineEffectEditorActionButtonsRecyclerView)
        assertShownWithSize(actions)
        // Scrolling and then idling lets the RecyclerView lay out the holder at that position;
        // otherwise findViewHolderForAdapterPosition returns null and the !! fails.
        actions.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        val button = actions.findViewHolderForAdapterPosition(position)!!.itemView
        assertShownWithSize(button)
        button.performClick()
        idle()
    }

    @Test
    fun addsACircleBlurOverTheClipAndDoneClosesOverTheEditor() {
        val (host, blur) = openBlurEditor()
        assertTrue(blur.isResumed)
        assertTrue(blur.viewModel.getBlurEffects().isEmpty())

        blur.tapAction(0)
        val added = blur.viewModel.getBlurEffects().single()
        assertEquals(ObjectEffect.BlurEffect.ShapeType.Circle, added.type)
        assertTrue(added.selected)
        // The shape starts at 0 ms, where the playhead stands when the editor opens.
        assertEquals(0L, added.startOnTimelineMs)

        blur.requireView().findViewById<View>(R.id.playbackControllerDoneButton).performClick()
        idle()
        assertNull(host.supportFragmentManager.findFragmentByTag("BlurEffectEditorFragment"))
        // Done removes only the blur editor; the editor underneath is resumed again.
        assertTrue(host.supportFragmentManager.findFragmentByTag(EditorFragment.TAG)!!.isResumed)
    }

    @Test
    fun backWithAnUnsavedBlurAsksFirstAndTheConfirmationDiscardsIt() {
        val (host, blur) = openBlurEditor()
        blur.tapAction(1)
        assertEquals(ObjectEffect.BlurEffect.ShapeType.Square, blur.viewModel.getBlurEffects().single().type)

        // Back goes through the host's OnBackPressedDispatcher, the same way a system back reaches
        // the fragments.
        host.onBackPressedDispatcher.onBackPressed()
        idle()
        // the change is not lost silently: the editor stays, with the reset alert over it
        assertTrue(blur.isAdded)
        // The reset alert is shown in the blur editor's child manager; its positive button
        // discards the square, and the blur editor then closes.
        val alert = blur.childFragmentManager.findFragmentByTag("EditorAlertDialogFragment") as DialogFragment
        alert.requireView().findViewById<View>(R.id.alertPositiveButton).performClick()
        idle()
        assertNull(host.supportFragmentManager.findFragmentByTag("BlurEffectEditorFragment"))
    }

    @Test
    fun tooCloseToTheEndNoBlurIsAddedAndTheEditorSaysWhy() {
        val (_, blur) = openBlurEditor()
        // the playhead scrolled to 50 ms before the clip's end, as the timeline reports a scroll:
        // less than the shortest effect is left
        blur.viewModel.setVideoPosition(7_950, true)
        // The position update reaches positionData asynchronously, so the test idles the looper
        // until it reads 7950, giving up after five seconds.
        val until = System.currentTimeMillis() + 5_000
        while (blur.viewModel.positionData.value != 7_950 && System.currentTimeMillis() < until) idle()

        blur.tapAction(0)
        assertTrue(blur.viewModel.getBlurEffects().isEmpty())
        val message = blur.requireView().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        // The expected text formats the minimum effect duration in seconds, dividing the
        // millisecond value by 1000f, with the same string resource the editor uses.
        assertEquals(
            blur.getString(R.string.error_invalid_duration_object_effect, blur.viewModel.objectEditorConfig.objectEffectMinDurationMs / 1000f),
            message.text.toString()
        )
    }
}
