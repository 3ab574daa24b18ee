/*
 * Mask callback that reports a "mask_applied" event, with the mask's name, through the view
 * model's arEffectHandler.
 */
package com.fenriro.sdk.veui.ui.editor

import app.render.mask.MaskEffect

internal class StartApplyingEffectListener(
    private val viewModel: EditorViewModel
) : (MaskEffect) -> Unit {

    override fun invoke(effect: MaskEffect) {
        viewModel.arEffectHandler.reportMaskEvent("mask_applied", effect.name)
    }
}
