/*
 * The real EditorFragment runs inside EditorFragmentTest.Host, and the interactions sheet is
 * opened by clicking the editor's interactions button. openSheet starts Koin with the given
 * EditorConfig and an auto-cut-off EditorViewModel before creating the fragment. tearDown stops
 * Koin so the next test can start a new graph. The tests then read the sheet's list, and what
 * picking or closing leaves in the view model's interactionEvent and in the host's recorded
 * events.
 */
package com.fenriro.sdk.veui.ui.interaction

import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.editor.export.autocut.AutoCutDownloadState
import app.editor.export.autocut.AutoCutRepository
import app.editor.export.autocut.AutoCutTracksState
import app.editor.model.EditorConfig
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.ve.data.VideoDrawParams
import com.fenriro.sdk.ve.data.VideoScaleType
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.veui.domain.EditorArgs
import com.fenriro.sdk.veui.domain.InteractionOnVideoType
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
 * The interactions sheet as the editor opens it: from the editor's interactions button, listing the
 * interaction types that the editor's config offers.
 */
@RunWith(RobolectricTestRunner::class)
class EditorInteractionsDialogTest {

    /**
     * A repository with nothing in it: each call returns a new Idle tracks flow and a new shared
     * flow that never emits, so no tracks or downloads reach the editor.
     */
    private object NoTracks : AutoCutRepository {
        override suspend fun initializeSession() {}
        override fun downloadStates(): SharedFlow<AutoCutDownloadState> = MutableSharedFlow()
        override fun cancelDownload() {}
        override fun tracksState(): StateFlow<AutoCutTracksState> = MutableStateFlow(AutoCutTracksState.Idle)
        override fun startDownload(downloadScope: CoroutineScope, trackId: String, trackUrl: String) {}
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Moves the main looper's clock forward by one second, so delayed tasks run as well as queued
     * ones.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Opens the editor over one clip and taps its interactions button. */
    private fun openSheet(config: EditorConfig): Triple<EditorFragmentTest.Host, EditorFragment, EditorInteractionsDialog> {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(module {
                single { config }
                // The view model is built with auto-cut off, so the empty repository is not asked
                // for tracks.
                viewModel { EditorViewModel(androidContext(), NoTracks, false) }
            })
        }
        // One 8-second gallery clip with audio, played in full at speed 1 and drawn center-cropped
        // over the whole unit rectangle.
        val clip = VideoRecordRange(
            durationMs = 8_000L, speed = 1f, sourceUri = Uri.parse("file:///movies/clip.mp4"),
            playFromMs = 0L, playToMs = 8_000L,
            drawParams = VideoDrawParams(VideoScaleType.CenterCrop.instance, RectF(0f, 0f, 1f, 1f)),
            type = VideoSourceType.GALLERY, pipApplied = false, containsAudio = true
        )
        val controller = Robolectric.buildActivity(EditorFragmentTest.Host::class.java)
        // The theme is set before setup() so it is already in place when the activity is created
        // and its views are inflated.
        controller.get().setTheme(R.style.Theme_Selrevel_VideoCreation)
        val host = controller.setup().get()
        val editor = EditorFragment.newInstance(EditorArgs(VideoRangeList(listOf(clip)), true, false))
        // commitNow attaches the editor at once under EditorFragment.TAG, before the looper runs.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, editor, EditorFragment.TAG).commitNow()
        idle()
        // the side actions are taller than the window: the column is scrolled to the button first
        editor.editorOverlayView.findCachedView<View>(R.id.editorInteractionsBtn).also {
            // immediate = true scrolls at once instead of animating, so the button is on screen
            // before its size is checked.
            it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true)
            assertShownWithSize(it)
        }.performClick()
        idle()
        // The sheet is looked up in the editor's child fragment manager; the cast fails the test
        // if it was not shown.
        val sheet = editor.childFragmentManager.findFragmentByTag("EditorInteractionsDialog") as EditorInteractionsDialog
        return Triple(host, editor, sheet)
    }

    @Test
    fun listsTheOfferedTypesAndThePickedOneStartsEditingIt() {
        // Both interaction types are offered, so the list holds exactly two items.
        val (host, editor, sheet) = openSheet(EditorConfig(supportsInteractionQuiz = true, supportsInteractionPoll = true))
        val list = sheet.requireDialog().findViewById<RecyclerView>(R.id.editorInteractionsRecyclerView)
        assertEquals(View.VISIBLE, list.visibility)
        assertShownWithSize(list)
        // Poll before quiz, each shown with its own icon.
        assertEquals(2, list.adapter!!.itemCount)
        // Each item is a bare image view, so the icon is checked by its drawable.
        val poll = list.findViewHolderForAdapterPosition(0)!!.itemView as AppCompatImageView
        assertShownWithSize(poll)
        assertNotNull(poll.drawable)

        poll.performClick()
        idle()
        // Picking poll puts POLL in interactionEvent and marks it handled, and the host records a
        // single "startEdit".
        assertEquals(InteractionOnVideoType.POLL, editor.viewModel.interactionEvent.value!!.content)
        assertTrue(editor.viewModel.interactionEvent.value!!.handled)
        assertEquals(listOf("startEdit"), host.events)
        // The sheet dismisses itself after the pick.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun withNoTypeOfferedTheListIsHiddenAndCloseOnlyDismisses() {
        val (host, editor, sheet) = openSheet(EditorConfig())
        val dialog = sheet.requireDialog()
        // The default config offers no types, so the list is hidden instead of shown empty.
        assertEquals(View.GONE, dialog.findViewById<RecyclerView>(R.id.editorInteractionsRecyclerView).visibility)

        dialog.findViewById<View>(R.id.editorInteractionsCloseBtn).performClick()
        idle()
        assertFalse(sheet.isAdded)
        // Closing leaves no interaction event and no host events, so it only dismisses.
        assertEquals(null, editor.viewModel.interactionEvent.value)
        assertTrue(host.events.isEmpty())
    }
}
