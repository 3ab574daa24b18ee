/*
 * Orders effect params by their creation timestamp in milliseconds, earliest first.
 */
package com.fenriro.sdk.veui.ui.editor

import com.fenriro.sdk.veui.domain.SerializableObjectEffectParams

/**
 * Comparator to sort SerializableObjectEffectParams by timestamp of creation
 *
 */
internal class CreationTimestampComparator : Comparator<SerializableObjectEffectParams> {
    override fun compare(
        params1: SerializableObjectEffectParams,
        params2: SerializableObjectEffectParams
    ): Int {
        // Equal timestamps give zero, so a stable sort keeps those params in their input order.
        return compareValues(params1.creationTimestampMs, params2.creationTimestampMs)
    }

}
