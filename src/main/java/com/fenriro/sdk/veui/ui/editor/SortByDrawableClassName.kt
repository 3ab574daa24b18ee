/*
 * Key selector returning an effect's drawableClassName, shaped for compareBy-style sorting, and
 * the key may be null.
 */
package com.fenriro.sdk.veui.ui.editor

import com.fenriro.sdk.veui.domain.SerializableTimedEffectParams

internal object SortByDrawableClassName : (SerializableTimedEffectParams) -> Comparable<*>? {
    override fun invoke(effectParams: SerializableTimedEffectParams) = effectParams.drawableClassName
}
