/*
 * Adds a caption text effect by passing it to addEffect unchanged.
 */
package com.fenriro.android.sdk.ve.timeline.`object`

import com.fenriro.sdk.veui.domain.effects.ObjectEffect

internal fun ObjectEffectEditorViewModel.addCaptionEffect(effect: ObjectEffect.TextEffect) {
    addEffect(effect)
}
