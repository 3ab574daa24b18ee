/*
 * No-argument callback that switches the effects panel listener's toggle off.
 */
package com.fenriro.sdk.ve.flow

import app.effects.ui.EffectsPanelListener

class ExportStoppedAction(
    private val state: VideoCreationActivity.ViewState,
    private val listener: EffectsPanelListener?
) : (() -> Unit) {
    override fun invoke() {
        // State is fixed at construction; other states or a null listener do nothing.
        if (state is VideoCreationActivity.ViewState.ExportVideo) {
            listener?.onToggle(false)
        }
    }
}
