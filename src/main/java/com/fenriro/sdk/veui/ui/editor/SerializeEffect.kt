/*
 * In a coroutine, converts one object effect to params using sessionStorage and writes it to the
 * session file. If the conversion yields null, nothing is written.
 */
package com.fenriro.sdk.veui.ui.editor

import app.editor.model.toObjectEffectParams
import com.fenriro.sdk.veui.data.SessionJsonSerializer
import com.fenriro.sdk.veui.domain.effects.ObjectEffect

internal fun EditorViewModel.serializeEffect(effect: ObjectEffect) {
    launchCoroutine {
        val sessionFile = sessionStorage.sessionFile

        effect.toObjectEffectParams(sessionStorage)?.let { params ->
            SessionJsonSerializer.serializeObjectEffect(sessionFile, params)
        }
    }
}
