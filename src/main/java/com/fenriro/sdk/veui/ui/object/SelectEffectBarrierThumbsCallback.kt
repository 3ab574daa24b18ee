/*
 * Stores loaded thumbs on the owning barrier and posts the ready event when the non-empty effects
 * are already loaded.
 */
package com.fenriro.sdk.veui.ui.`object`

import com.fenriro.sdk.ve.thumbs.Thumbs
import unnamed.Event

private class SelectEffectBarrierThumbsCallback(
    private val owner: SelectEffectBarrier
) : (Thumbs.Data) -> Unit {
    override fun invoke(thumbs: Thumbs.Data) {
        owner.loadedThumbs = thumbs
        if (owner.loadedEffects.isNotEmpty() && owner.loadedThumbs != null) {
            owner.postResult(Event(Unit))
        }
    }
}
