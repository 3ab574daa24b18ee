/*
 * Selects the TEXT effect type on the view model, then calls onAddText, so the type is already set
 * when adding begins.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import com.fenriro.sdk.veui.ui.editing.EffectType

internal class TextPopUpEffectAction(private val fragment: VideoEditorV2Fragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.handleEffectType(EffectType.TEXT)
        fragment.viewModel.onAddText()
    }
}
