package com.fenriro.android.sdk.ve.timeline.`object`

import app.editor.util.isAnimatedEffect

internal suspend fun ObjectEffectEditorViewModel.serializeEffectsWithoutCaptionsJob() {
    // drop caption effects in the editor
    captionEffects = emptyList()

    // remove captions effects from session json
    val effects = getEffects().filter { !it.isAnimatedEffect() }
    // Animated effects count as captions here and are not written.
    serializeEffectsJob(effects)
}
