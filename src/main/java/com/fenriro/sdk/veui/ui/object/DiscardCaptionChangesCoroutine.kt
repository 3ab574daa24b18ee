/*
 * Rolls caption edits back to the saved effects: caption items are rebuilt from them, captions
 * added since saving are detached and released, and CaptionsReset(0) is emitted last.
 */
package com.fenriro.sdk.veui.ui.`object`

import com.fenriro.sdk.veui.domain.effects.ObjectEffectPredicates
import unnamed.CaptionsReset

internal class DiscardCaptionChangesCoroutine(private val model: ObjectEffectEditorViewModel) {

    suspend operator fun invoke() = model.run {
        captionItems.value = ObjectEffectEditorViewModel.toCaptionItems(savedEffects)
        val captions = (currentEffects() - savedEffects).filter { ObjectEffectPredicates.isCaption(it) }
        captions.forEach { caption ->
            detachEffect(caption)
            releaseEffect(caption)
        }

        savedEffects.forEach { savedEffect ->
            val current = currentEffects().find { it.uuid == savedEffect.uuid }
            // A saved effect that is missing or differs from its current version is put back:
            // in the current one's place, after that one is released, or added when missing.
            if (savedEffect != current) {
                if (current != null) {
                    releaseEffect(current)
                }
                if (!replaceEffect(savedEffect)) addEffect(savedEffect)
            }
        }
        captionsFlow.emit(CaptionsReset(0))
    }
}
