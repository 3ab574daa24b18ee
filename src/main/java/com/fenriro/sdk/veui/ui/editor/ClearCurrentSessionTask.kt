/*
 * Ends the current editing session by resetting the timeline and dropping applied effects and any
 * selection. It then rewrites the stored session, keeping only camera-track music effects.
 */
package com.fenriro.sdk.veui.ui.editor

import app.editor.export2.SessionState2
import com.fenriro.sdk.veui.domain.effects.MusicEffectType
import java.util.Stack

internal class ClearCurrentSessionTask(private val viewModel: EditorViewModel) {
    fun run() {
        viewModel.timeline.reset()
        viewModel.sessionActive = false

        // The effect sets and undo stack are cleared only when effects were applied. Each live
        // effect is removed one by one before the set is emptied.
        if (viewModel.hasAppliedEffects()) {
            viewModel.timeline.clear()
            viewModel.pendingEffects.clear()
            viewModel.addedEffects.clear()
            viewModel.removedEffects.clear()
            viewModel.effectsLiveData.value?.forEach { effect ->
                viewModel.removeEffect(effect)
            }
            viewModel.effectsLiveData.postValue(emptySet())
            viewModel.appliedEffectsStack.postValue(Stack())
            viewModel.effectHandler.reset()
        }

        if (viewModel.timeline.hasSelection()) {
            viewModel.timeline.deselect()
            viewModel.selectionController.clear()
        }

        // Camera-track effects are read before the session is replaced with the default and saved
        // back after it reloads, so they survive. Files are cleaned up only when there is no
        // camera session.
        viewModel.sessionSource.readMusicEffects()
            .filter { it.type == MusicEffectType.CAMERA_TRACK }
            .let { trackEffects ->
                if (!viewModel.hasCameraSession()) {
                    viewModel.fileManager.cleanUp()
                }
                viewModel.sessionSource.saveEffects(SessionState2.DEFAULT_SESSION)
                viewModel.sessionSource.loadSession()
                viewModel.sessionSource.saveMusicEffects(trackEffects)
            }
    }
}
