/*
 * Callback for EffectRenderer.loadEffectWithListener that receives a path string.
 */
package app.media

fun interface EffectActivationListener {
    fun onEffectActivated(path: String)
}
