/*
 * Writes the effects that convert to parameters into the session JSON file. Nothing is written
 * when there is no session file.
 */
package com.fenriro.android.sdk.ve.timeline.`object`

import com.fenriro.sdk.veui.data.SessionJsonSerializer
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import app.editor.model.toObjectEffectParam

internal suspend fun ObjectEffectEditorViewModel.serializeEffectsJob(effects: List<ObjectEffect>) {
    val jsonFile = sessionHelper.getSessionFile() ?: return
    SessionJsonSerializer.serializeObjectEffects(jsonFile,
        effects.mapNotNull {
            toObjectEffectParam(it, sessionHelper)
        }
    )
}
