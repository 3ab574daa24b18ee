/*
 * Writes a snapshot of the editing session into the helper's session file: effects, the
 * selected-effect list, tracks, auto-cut parameters, volume and speed. It then runs the callback
 * on the serialization dispatcher. Both export launchers call it, so their draft and range-list
 * work starts only after the session has been written.
 */
package com.fenriro.sdk.veui.ui.editing

import com.fenriro.sdk.veui.data.SessionJsonSerializer
import com.fenriro.sdk.veui.domain.SerializableAutoCutEffectsParams
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import kotlinx.coroutines.withContext
import unnamed.SerializationDispatchers
import unnamed.SessionTitle
import unnamed.serialize

internal suspend fun serializeAllEffects(
    helper: ExportHelper,
    callback: () -> Unit,
) {
    SessionJsonSerializer.writeSession(helper.sessionFile.file()) {
        val effects = helper.effectsRepository
        val serializableEffects = effects.getEffects().serialize()
        val selectedEffects: Set<ObjectEffect>? = helper.selectedEffects.effects()
        // An empty list is stored whenever no selection set is present
        val serializableSelectedEffects = if (null != selectedEffects?.size) {
            (selectedEffects ?: emptySet()).serialize(effects)
        } else {
            emptyList()
        }
        val serializableTracks = effects.getTracks().serialize()
        // getTracks() is read a second time here to take its params for the auto-cut section.
        val autoCutParams =
            SerializableAutoCutEffectsParams(effects.getTracks().params.serialize())
        SessionJsonSerializer.Session(
            projectTitle = SessionTitle(""),
            effects = serializableEffects,
            selectedEffects = serializableSelectedEffects,
            tracks = serializableTracks,
            autoCutParams = autoCutParams,
            volume = effects.getVolume(),
            speed = effects.getSpeed()
        )
    }

    // The callback runs only after writeSession returns, on the serialization dispatcher rather
    // than the caller's context.
    withContext(SerializationDispatchers.serialization) {
        callback()
    }
}
