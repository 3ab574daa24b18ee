/*
 * Saves the session by deleting the files of both excluded and current effects, then serializing
 * the current effects to the session file on the serialization dispatcher. Effects the serializer
 * returns null for are skipped. The selected language, when set, is stored afterwards.
 */
package com.fenriro.sdk.veui.ui.`object`

import com.fenriro.sdk.veui.data.SessionJsonSerializer
import kotlinx.coroutines.withContext
import unnamed.ObjectEffectSerializer
import unnamed.SerializationDispatchers

private suspend fun ObjectEffectEditorViewModel.saveEffects() {
    excludedEffects
        .plus(effects)
        .forEach { effect -> deleteEffectFile(effect) }

    // The effects list is captured before the context switch, so serialization uses the list as it
    // was at this point.
    val effectsToSave = effects
    withContext(SerializationDispatchers.Default) {
        val file = fileStorage.sessionFile()

        // Convert ObjectEffect to serializable params
        val serializableParams = effectsToSave.mapNotNull { effect ->
            ObjectEffectSerializer.serialize(effect, effectsRepository)
        }

        SessionJsonSerializer.writeSession(file, serializableParams)
    }

    selectedLanguage.value?.let {
        fileStorage.saveLanguage(it)
    }
}
