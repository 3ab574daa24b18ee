/*
 * Launches a coroutine that gathers the editor's current effect state (music, object, time and
 * auto-cut effects, the selected color effect name and both volumes) into one
 * SerializedEditorEffects value, and passes it to SessionJsonSerializer.saveEditorEffects for the
 * session file. Once that call returns, onDone runs on the main dispatcher. The builder lambda
 * reads controller, objectEffectsStore, savedEffects and arEffectHandler, so the snapshot reflects
 * their state when the lambda runs.
 */
package com.fenriro.sdk.veui.ui.editor

import app.editor.drafts.SerializableColorParams
import app.editor.model.toMusicEffectParams
import app.editor.model.toObjectEffectParamsList
import app.editor.model.toTimedEffectParams
import app.editor.model.toTimedEffectParamsFromEffects
import app.media.AppDispatchers
import com.fenriro.sdk.veui.data.SessionJsonSerializer
import com.fenriro.sdk.veui.domain.SerializableAutoCutEffectsParams
import kotlinx.coroutines.withContext

internal fun EditorViewModel.serializeAllEffects(
    onDone: () -> Unit = SerializeAllEffectsNoop
) {
    launchCoroutine {
        val sessionFile = sessionStorage.sessionFile
        SessionJsonSerializer.saveEditorEffects(sessionFile) {
            val musicEffects = controller.musicEffects.toMusicEffectParams()

            val objectEffects = objectEffectsStore.effects
            // Keep the previously saved object effects when their count differs from the current ones
            val objectEffectsParams = if (savedEffects?.objectEffects?.size != objectEffects?.size) {
                // If savedEffects is null but the store holds 3 effects, the sizes (null vs 3)
                // differ and an empty list is written.
                savedEffects?.objectEffects ?: emptyList()
            } else {
                (objectEffects ?: emptySet()).toObjectEffectParamsList(sessionStorage)
            }

            val timeEffects = controller.effects.toTimedEffectParamsFromEffects()

            // Built from the same controller.effects as timeEffects, but through a different
            // conversion of its list.
            val autoCutEffects = SerializableAutoCutEffectsParams(controller.effects.list.toTimedEffectParams())

            SessionJsonSerializer.SerializedEditorEffects(
                colorEffect = SerializableColorParams(arEffectHandler.selectedEffect.name),
                videoVolume = controller.videoVolume,
                extraVolume = controller.additionalSourceVolume,
                musicEffects = musicEffects,
                objectEffects = objectEffectsParams,
                timeEffects = timeEffects,
                autoCutEffects = autoCutEffects
            )
        }
        // Switches to the main dispatcher only for the callback, so callers may touch UI state
        // there.
        withContext(AppDispatchers.mainDispatcher()) {
            onDone()
        }
    }
}
