/*
 * Receives loaded effects for the owning barrier and stores them. It posts the ready event once
 * effects are non-empty and thumbs are also present.
 */
package com.fenriro.sdk.veui.ui.`object`

import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import unnamed.Event

private class SelectEffectBarrierEffectsCallback(
    private val owner: SelectEffectBarrier
) : (List<ObjectEffect>) -> Unit {
    override fun invoke(effects: List<ObjectEffect>) {
        owner.loadedEffects = effects
        // Whichever of the two callbacks completes the pair posts the event. An empty effects list
        // never triggers it.
        if (owner.loadedEffects.isNotEmpty() && owner.loadedThumbs != null) {
            owner.postResult(Event(Unit))
        }
    }
}
