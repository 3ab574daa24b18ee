/*
 * Orders effect descriptors by the simple name of their runtime class using case-sensitive String
 * ordering, so two descriptors of the same class compare as equal.
 */
package app.editor.model

import app.effects.catalog.EffectDescriptor

internal class SimpleNameComparator : Comparator<EffectDescriptor<*>> {
    override fun compare(effectFirst: EffectDescriptor<*>, effectSecond: EffectDescriptor<*>): Int {
        val name1 = effectFirst.javaClass.simpleName
        val name2 = effectSecond.javaClass.simpleName
        return name1.compareTo(name2)
    }
}
