/*
 * Mask callback that reports a "mask_canceled" event, with the mask's name, through the view
 * model's arEffectHandler.
 */
package com.fenriro.sdk.veui.ui.editor

import app.render.mask.MaskEffect

internal class UndoLastEffectListener(
    private val viewModel: EditorViewModel
) : (MaskEffect) -> Unit {

    override fun invoke(effect: MaskEffect) {
        viewModel.arEffectHandler.reportMaskEvent("mask_canceled", effect.name)
    }
}
