/*
 * Catalog entry for a transition: id, class, display resources and a factory.
 */
package com.fenriro.sdk.effects.ve.transitions

import gl.render.EffectProvider

interface TransitionEffectProvider<out T> : EffectProvider<T> {
    val thumbRes: Int
    val iconRes: Int
    val titleRes: Int
    val id: String

    val clazz: Class<out T>

    override fun provide(): T
}
