/*
 * Callback interface reporting a new toggled state as a boolean.
 */
package app.ui.ext

interface ToggleListener {
    fun onToggled(isToggled: Boolean)
}
