/*
 * Describes an effect provider by id, implementing class, and name, icon and color resources.
 */
package app.effects.catalog

import gl.render.EffectProvider

interface EffectDescriptor<T> : EffectProvider<T> {

    val id: String

    val clazz: Class<out T>

    val nameRes: Int

    val iconRes: Int

    val colorRes: Int
}
