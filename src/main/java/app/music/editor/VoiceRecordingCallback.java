/*
 * Receives a boolean activity result for the music editor fragment. Only when the result is true
 * and the view model allows timeline editing does it prepare the voice recorder and switch the
 * editor into its voice-recording state; any other outcome leaves the state untouched.
 */
package app.music.editor;

import androidx.activity.result.ActivityResultCallback;

import com.fenriro.android.sdk.ve.timeline.music.MusicEditorFragment;
import com.fenriro.android.sdk.ve.timeline.music.MusicEditorViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceRecordingCallback implements ActivityResultCallback<Boolean> {
    public VoiceRecordingCallback(MusicEditorFragment musicEditorFragment) {
        this.fragment = musicEditorFragment;
    }

    public final MusicEditorFragment fragment;

    @Override
    public final void onActivityResult(Boolean isGranted) {
        MusicEditorFragment musicEditorFragment = this.fragment;
        // Unboxing here requires a non-null result.
        boolean granted = isGranted;
        Intrinsics.checkNotNullParameter(musicEditorFragment, "this$0");
        if (granted) {
            MusicEditorViewModel viewModel = musicEditorFragment.getViewModel();
            if (viewModel.canEditTimeline()) {
                // The error handler is attached before the state changes, so the recorder already
                // has it when START_VOICE_RECORDING is set.
                viewModel.getVoiceRecorder().setErrorListener(viewModel.getAudioRecordErrorHandler());
                viewModel.setViewState(MusicEditorViewModel.MusicEditorViewState.START_VOICE_RECORDING);
            }
        }
    }
}
