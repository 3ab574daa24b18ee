/*
 * EditorViewModel is tested with an in-memory AutoCutRepository, whose flows the tests push track
 * lists and download states into; after each push the main looper is drained and the per-track
 * view is read off autoCutTracksLiveData. The other tests build the view model with auto-cut off
 * and call its playback and effect methods directly, checking playState, effectApplied and
 * applyingEffectId straight after each call.
 */
package com.fenriro.sdk.veui.ui.editor

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.autocut.dialog.AutoCutDownloadState as TrackState
import app.autocut.dialog.AutoCutTrackWithState
import app.autocut.dialog.AutoCutTracksState
import app.editor.export.autocut.AutoCutDownloadState
import app.editor.export.autocut.AutoCutRepository
import app.editor.export.autocut.AutoCutTrack
import com.fenriro.sdk.veui.ui.PlayState
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.editor.export.autocut.AutoCutTracksState as LoadedTracks

@RunWith(RobolectricTestRunner::class)
class EditorViewModelTest {

    /** The auto-cut music source the editor reads: loaded tracks and the running download. */
    private class Tracks : AutoCutRepository {
        /**
         * Counts initializeSession calls, so the tests can check that a session is started once
         * with auto-cut on and not at all with it off.
         */
        var sessions = 0
        /**
         * Starts at Loading, so the view model shows Loading until a test sets Success.
         */
        val tracks = MutableStateFlow<LoadedTracks>(LoadedTracks.Loading)
        /**
         * With replay = 1 the newest state is kept, so tryEmit before any collector subscribes
         * still reaches the view model once it collects.
         */
        val downloads = MutableSharedFlow<AutoCutDownloadState>(replay = 1)
        override suspend fun initializeSession() { sessions++ }
        override fun downloadStates(): SharedFlow<AutoCutDownloadState> = downloads
        override fun cancelDownload() {}
        override fun tracksState(): StateFlow<LoadedTracks> = tracks
        /**
         * Does nothing, so download states change only when a test emits them.
         */
        override fun startDownload(downloadScope: CoroutineScope, trackId: String, trackUrl: String) {}
    }

    private fun track(id: String) = AutoCutTrack(id, "Track $id", "", "Artist", "https://tracks/$id.mp3", "", 30_000L)

    /**
     * Runs the tasks already queued on the main looper without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reduces each shown track to (id, download state, playing flag); the cast throws, failing the
     * test, if the state is not Success.
     */
    private fun shown(viewModel: EditorViewModel) =
        (viewModel.autoCutTracksLiveData.value as AutoCutTracksState.Success).listOfTracks
            .map { Triple(it.autoCutTrack.id, it.downloadingState, it.isPlaying) }

    @Test
    fun autoCutMusicListFollowsDownloadAndPlayback() {
        val repository = Tracks()
        // The last argument true turns auto-cut on; with false no session is started.
        val viewModel = EditorViewModel(ApplicationProvider.getApplicationContext(), repository, true)
        repository.downloads.tryEmit(AutoCutDownloadState.Idle)
        idle()
        assertEquals(1, repository.sessions)
        // The view model reports Loading because that is the repository's starting tracks state.
        assertEquals(AutoCutTracksState.Loading, viewModel.autoCutTracksLiveData.value)

        repository.tracks.value = LoadedTracks.Success(listOf(track("a"), track("b")))
        idle()
        assertEquals(
            listOf(Triple("a", TrackState.IdleState, false), Triple("b", TrackState.IdleState, false)),
            shown(viewModel)
        )

        // Only track "b" becomes DownloadingState; the progress value 40 is not part of the
        // compared triple.
        repository.downloads.tryEmit(AutoCutDownloadState.Downloading("b", 40))
        idle()
        assertEquals(
            listOf(Triple("a", TrackState.IdleState, false), Triple("b", TrackState.DownloadingState, false)),
            shown(viewModel)
        )

        repository.downloads.tryEmit(AutoCutDownloadState.Downloaded("b", File("b.mp3")))
        // A downloaded track together with PLAYING makes "b" accepted and playing, while "a" stays
        // idle.
        viewModel.playState.value = PlayState.PLAYING
        idle()
        assertEquals(
            listOf(Triple("a", TrackState.IdleState, false), Triple("b", TrackState.AcceptedState, true)),
            shown(viewModel)
        )

        viewModel.playState.value = PlayState.PAUSED
        // Pausing and a failed download put "b" back to idle and not playing.
        repository.downloads.tryEmit(AutoCutDownloadState.Failed("no network"))
        idle()
        assertEquals(
            listOf(Triple("a", TrackState.IdleState, false), Triple("b", TrackState.IdleState, false)),
            shown(viewModel)
        )
    }

    @Test
    fun withoutAutoCutNothingIsLoaded() {
        val repository = Tracks()
        // A ready track list is set before construction, yet the state stays Idle, so nothing is
        // read while auto-cut is off.
        repository.tracks.value = LoadedTracks.Success(listOf(track("a")))
        val viewModel = EditorViewModel(ApplicationProvider.getApplicationContext(), repository, false)
        idle()
        assertEquals(0, repository.sessions)
        assertEquals(AutoCutTracksState.Idle, viewModel.autoCutTracksLiveData.value)
    }

    /**
     * Auto-cut is off and the repository is new, so these tests touch only playback and effects.
     */
    private fun editor() = EditorViewModel(ApplicationProvider.getApplicationContext(), Tracks(), false)

    @Test
    fun playButtonTogglesPlaybackAndResumesAfterSeeking() {
        val viewModel = editor()
        viewModel.togglePlayback()
        assertEquals(PlayState.PLAYING, viewModel.playState.value)
        viewModel.togglePlayback()
        assertEquals(PlayState.PAUSED, viewModel.playState.value)
        viewModel.setPlayState(PlayState.USER_TRACKING_TIMELINE)
        // Toggling out of USER_TRACKING_TIMELINE resumes playback, the same as toggling from
        // PAUSED.
        viewModel.togglePlayback()
        assertEquals(PlayState.PLAYING, viewModel.playState.value)
    }

    @Test
    fun heldEffectIsAppliedWhenLetGoAndUndoneLastFirst() {
        val viewModel = editor()
        // Holding an effect plays along with it, but nothing counts as applied until it is let go.
        viewModel.startApplyingEffect()
        assertEquals(PlayState.PLAYING_ALONG_WITH_EFFECT, viewModel.playState.value)
        assertEquals(false, viewModel.effectApplied.value)
        viewModel.stopApplyingEffect()
        assertNull(viewModel.applyingEffectId.value)
        assertEquals(true, viewModel.effectApplied.value)
        assertEquals(PlayState.PAUSED, viewModel.playState.value)

        viewModel.startApplyingEffect()
        viewModel.stopApplyingEffect()
        // Two effects are applied, so the first undo leaves one and effectApplied stays true; the
        // third undo, with nothing left, keeps it false.
        viewModel.undoLastEffect()
        assertEquals(true, viewModel.effectApplied.value)
        viewModel.undoLastEffect()
        assertEquals(false, viewModel.effectApplied.value)
        viewModel.undoLastEffect()
        assertEquals(false, viewModel.effectApplied.value)
    }

    @Test
    fun lettingGoWithoutHeldEffectOrCancellingLeavesNothingToUndo() {
        val viewModel = editor()
        viewModel.setPlayState(PlayState.PLAYING)
        // Letting go with no effect held changes nothing: playback keeps PLAYING and nothing is
        // applied.
        viewModel.stopApplyingEffect()
        assertEquals(false, viewModel.effectApplied.value)
        assertEquals(PlayState.PLAYING, viewModel.playState.value)

        viewModel.startApplyingEffect()
        viewModel.stopApplyingEffect()
        // Cancelling removes the applied effect, so effectApplied turns false without an undo.
        viewModel.cancelTimelineEffects()
        assertEquals(false, viewModel.effectApplied.value)
        viewModel.startApplyingEffect()
        viewModel.stopApplyingEffect()
        // One effect applied and one undo leaves nothing, even though an effect had been cancelled
        // before.
        viewModel.undoLastEffect()
        assertEquals(false, viewModel.effectApplied.value)
    }
}
