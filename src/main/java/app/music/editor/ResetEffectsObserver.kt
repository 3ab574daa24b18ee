/*
 * On each unhandled event, decides whether leaving the editor needs confirmation. Any difference
 * in the volumes or the music effects opens the exit dialog; no difference finishes editing
 * directly.
 */
package app.music.editor

import androidx.lifecycle.Observer
import app.ui.ext.ConsumableEvent
import com.fenriro.android.sdk.ve.timeline.music.MusicEditorFragment

internal class ResetEffectsObserver<T>(private val fragment: MusicEditorFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val event = value as ConsumableEvent<*>?
        event?.getContentIfNotHandled()?.let {
            with(fragment) {
                val model = viewModel

                // Compares the current volumes and music effects with the ones the editor started with
                fun hasChangesFromDefaults(): Boolean {
                    // The repository's volume is compared with playerVolume and its video length
                    // with musicVolume; any mismatch counts as a change.
                    val volumesChanged =
                        model.effectsRepository.getVolume() != model.playerVolume ||
                                model.effectsRepository.getVideoLength() != model.musicVolume
                    if (volumesChanged) {
                        return true
                    }
                    val effects = model.getEffects()
                    // Lists of different sizes count as changed right away. Lists of equal size
                    // are compared index by index, so the same effects in another order also count
                    // as changed. Example: two lists that differ only in one effect's volume, 0.5
                    // against 1.0, return true.
                    return if (effects.size == model.mMusicEffects.size) effects.asSequence().zip(
                        model.mMusicEffects.asSequence()
                    ).any { (current, default) ->
                        current.uuid != default.uuid || current.sourceUri != default.sourceUri || current.effectDurationMs != default.effectDurationMs || current.startOnSourceMs != default.startOnSourceMs || current.startOnTimelineMs != default.startOnTimelineMs || current.volume != default.volume || current.timelineIndex != default.timelineIndex || current.playUri != default.playUri || current.normalSpeedEffectDurationMs != default.normalSpeedEffectDurationMs || current.equalizerEffect != default.equalizerEffect || current.sourceTitle != default.sourceTitle || current.sourceDurationMs != default.sourceDurationMs
                    } else {
                        true
                    }
                }

                if (hasChangesFromDefaults()) {
                    showExitConfirmationDialog()
                } else {
                    finishEditing()
                }
            }
        }
    }
}
