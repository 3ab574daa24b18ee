/*
 * Callback that reports a canceled mask to the effect handler, tagged mask_canceled with the
 * mask's name.
 */
package com.fenriro.sdk.veui.ui.editor

import app.render.mask.MaskEffect

internal class MaskCanceledReporter(private val viewModel: EditorViewModel) : (MaskEffect) -> Unit {
    override fun invoke(mask: MaskEffect) {
        viewModel.effectHandler.reportMaskEvent(
            reason = "mask_canceled",
            mask = mask.name
        )
    }
}
