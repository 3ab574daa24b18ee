/*
 * Resets the player's effects and record ranges, then resets draft state, first asking for discard
 * confirmation when requested.
 */
package com.fenriro.sdk.veui.ui.editor

import com.fenriro.sdk.ve.effects.Effects

internal fun closeDraftCoroutine(model: EditorViewModel, confirm: Boolean) {
    model.mVideoPlayer?.applyEffects(Effects())
    model.mVideoPlayer?.setRecordRanges(emptyList())
    val reset = CloseDraftReset(model)
    if (confirm) model.confirmDiscard(CloseDraftAction(model, reset)) else reset()
}
