package app.editor.listeners

import gl.render.Effect2

internal interface EffectActionCallback {
    fun onEffectSelected(effect: Effect2)
    /**
     * ActionableEffectAnimatorListener calls this only when its animation ends without cancel.
     */
    fun onEffectAnimated(effect: Effect2)
    fun onEffectRemoved(effect: Effect2)
}
