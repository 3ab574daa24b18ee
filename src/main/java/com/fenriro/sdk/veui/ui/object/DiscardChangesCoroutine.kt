/*
 * Walks the view model's excluded effects, reapplying text effects as captions and releasing every
 * other kind as a blur effect.
 */
package com.fenriro.sdk.veui.ui.`object`

import com.fenriro.sdk.veui.domain.effects.ObjectEffect

internal class DiscardChangesCoroutine(private val model: ObjectEffectEditorViewModel) {

    suspend operator fun invoke() = model.run {
        excludedEffects.forEach { effect ->
            if (effect is ObjectEffect.Text) {
                applyCaptionEffect(effect)
            } else {
                releaseBlurEffect(effect)
            }
        }
    }
}
