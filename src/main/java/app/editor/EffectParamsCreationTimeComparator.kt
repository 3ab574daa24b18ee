/*
 * Sorts effect params ascending by creationTimestampMs, for example 100 before 250; ties return
 * zero.
 */
package app.editor

import com.fenriro.sdk.veui.domain.SerializableObjectEffectParams

class EffectParamsCreationTimeComparator : Comparator<SerializableObjectEffectParams> {
    override fun compare(first: SerializableObjectEffectParams, second: SerializableObjectEffectParams): Int {
        return first.creationTimestampMs.compareTo(second.creationTimestampMs)
    }
}
