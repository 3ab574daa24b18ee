/*
 * Bundles an Effect list with a scroll-to-first flag.
 */
package app.effects.ui

import gl.render.Effect

data class EffectsData(
    val effects: List<Effect>,
    val scrollToFirst: Boolean
)
