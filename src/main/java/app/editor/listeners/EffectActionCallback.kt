/*
 * Receives notice of an effect being selected, animated or removed.
 */
package app.editor.listeners

import gl.render.Effect

interface EffectActionCallback {
    fun onEffectSelected(effect: Effect)
    fun onEffectAnimated(effect: Effect)
    fun onEffectRemoved(effect: Effect)
}
