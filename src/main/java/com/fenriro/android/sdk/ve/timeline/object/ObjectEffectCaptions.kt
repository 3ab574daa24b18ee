package com.fenriro.android.sdk.ve.timeline.`object`

import app.editor.util.isAnimatedEffect
import com.fenriro.sdk.veui.domain.effects.ObjectEffect

/** A caption line: a text effect made from the captions service's words. */
internal val ObjectEffect.isCaptions: Boolean
    get() = isAnimatedEffect()
