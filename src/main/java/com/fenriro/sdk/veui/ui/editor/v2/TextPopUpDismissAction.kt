/*
 * Selects the TEXT effect type first, then branches on whether the view model's effects manager
 * already holds any effects.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import com.fenriro.sdk.veui.ui.editing.EffectType

internal class TextPopUpDismissAction(private val fragment: VideoEditorV2Fragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.handleEffectType(EffectType.TEXT)
        // Existing effects open the captions recreation dialog; with none, captions are requested
        // with false.
        if (fragment.viewModel.effectsManager.hasEffects()) {
            fragment.openCaptionsRecreationDialog()
        } else {
            fragment.requestCaptions(false)
        }
    }
}
