/*
 * Replaces the current GIF effect with this uuid by a copy flagged hi-res loaded; other or missing
 * effects are ignored.
 */
package com.fenriro.sdk.veui.ui.`object`

import android.os.ParcelUuid
import com.fenriro.sdk.veui.domain.effects.ObjectEffect

internal fun ObjectEffectEditorViewModel.updateHiResGifEffect(uuid: ParcelUuid) {
    val gifEffect = currentEffects().firstOrNull { effect ->
        effect.uuid == uuid
    } as? ObjectEffect.GifEffect
    if (gifEffect != null) {
        updateEffect(gifEffect.copy(isHiResLoaded = true))
    }
}
