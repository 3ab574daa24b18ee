/*
 * Orders effect params by creation timestamp, oldest first; equal timestamps compare as equal.
 */
package app.editor

import com.fenriro.sdk.veui.domain.SerializableObjectEffectParams

class EffectParamsCreationComparator : Comparator<SerializableObjectEffectParams> {
    override fun compare(first: SerializableObjectEffectParams, second: SerializableObjectEffectParams): Int {
        return first.creationTimestampMs.compareTo(second.creationTimestampMs)
    }
}
