/*
 * Passes each received effect straight to the view model's applyEffect, always with null as the
 * second argument.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import unnamed.EditorEffect

internal class SpeedEffectCallback(
    private val fragment: VideoEditorV2Fragment
) : Function1<EditorEffect, Unit> {

    override fun invoke(effect: EditorEffect) {
        fragment.viewModel.applyEffect(effect, null)
    }
}
