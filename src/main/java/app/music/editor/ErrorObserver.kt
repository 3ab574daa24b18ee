/*
 * Turns error events delivered through LiveData into snackbar messages on a MusicEditorFragment.
 * Each change reads the event's content through getContentIfNotHandled and goes on only when
 * content comes back. That content is matched against EditorAction and EffectErrorState values to
 * pick a string resource, and the text is shown in the fragment's effectEditorParentView.
 */
package app.music.editor

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import app.effect.equalizer.EffectErrorState
import app.timeline.editor.action.EditorAction
import app.ui.anim.showSnackbar
import app.ui.ext.ConsumableEvent
import com.fenriro.android.sdk.ve.timeline.music.MusicEditorFragment
import com.selrevel.R

class ErrorObserver<T>(val fragment: MusicEditorFragment) : Observer<T> {

    /**
     * A non-null value that is not a ConsumableEvent makes the cast throw ClassCastException,
     * while a null value is skipped quietly.
     */
    override fun onChanged(value: T) {
        (value as ConsumableEvent<*>?)?.getContentIfNotHandled()?.also { error ->
            when (error) {
                EditorAction.Delete -> fragment.getString(R.string.error_no_space)
                EffectErrorState.NoSpace -> fragment.getString(R.string.error_voice_recording_delete_file)
                // The millisecond limit is divided by 1000f, so the default 100 ms becomes 0.1 as
                // the format argument.
                EffectErrorState.InvalidDuration -> fragment.getString(
                    R.string.error_invalid_duration_voice_recording,
                    fragment.viewModel.musicEditorConfig.minVoiceRecordingMs / 1000f
                )
                EffectErrorState.Timeout -> fragment.getString(R.string.error_voice_recording_start)
                EditorAction.Reset -> fragment.getString(
                    R.string.error_invalid_duration_music_track,
                    fragment.viewModel.musicEditorConfig.minVoiceRecordingMs / 1000f
                )
                EffectErrorState.PlaybackFailed -> fragment.getString(
                    R.string.error_track_limit,
                    fragment.viewModel.musicEditorConfig.maxTracks
                )
                EffectErrorState.Cancelled -> fragment.getString(R.string.internal_error)
                else -> ""
            }.let { message ->
                showSnackbar(
                    fragment.requireView().findViewById<CoordinatorLayout>(R.id.effectEditorParentView),
                    message
                )
            }
        }
    }
}
