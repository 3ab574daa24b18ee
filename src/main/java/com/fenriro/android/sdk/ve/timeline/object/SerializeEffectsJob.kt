package com.fenriro.android.sdk.ve.timeline.`object`

import com.fenriro.sdk.veui.data.SessionJsonSerializer
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import sdk.video.editor.effects.session.toObjectEffectParams

internal suspend fun ObjectEffectEditorViewModel.serializeEffectsJob(effects: List<ObjectEffect>) {
    val jsonFile = sessionHelper.getSessionJsonFile()
    // Effects whose params conversion returns null are left out of the session JSON.
    SessionJsonSerializer.serializeObjectEffects(jsonFile,
        effects.mapNotNull {
            it.toObjectEffectParams(sessionHelper)
        }
    )
}
