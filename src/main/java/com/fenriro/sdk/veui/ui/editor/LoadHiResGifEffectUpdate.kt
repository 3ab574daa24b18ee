package com.fenriro.sdk.veui.ui.editor

import android.os.ParcelUuid
import app.editor.util.moveToEnd
import com.fenriro.sdk.veui.domain.effects.ObjectEffect

internal fun applyHiResEffect(vm: EditorViewModel, effectId: ParcelUuid) {
    // Works on a fresh mutable copy, so the stored set is replaced by a new instance rather than
    // changed in place.
    val effects = vm.objectEffects.value.orEmpty().toMutableSet()
    // Only sticker effects are replaced by their hi-res copy; others leave the set untouched.
    (vm.findEffect(effectId) as? ObjectEffect.StickerEffect)?.let {
        effects.moveToEnd(it.copy(isHiRes = true))
        vm.objectEffects.value = effects
    }
}
