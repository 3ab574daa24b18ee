/*
 * Callback interface reporting a change between visible and hidden.
 */
package app.ui.ext

interface VisibilityListener {
    fun onVisibilityChanged(isVisible: Boolean)
}
