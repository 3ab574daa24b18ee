/*
 * Singleton function that maps an effect to its title, for sorting by order.
 */
package com.fenriro.sdk.veui.ui.editor

import gl.render.Effect as Effect2

internal object EffectTitleSelector : (Effect2) -> String {
    override fun invoke(effect: Effect2): String = effect.title
}
