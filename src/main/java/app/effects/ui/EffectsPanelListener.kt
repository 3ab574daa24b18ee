/*
 * Callbacks for toggling a panel's visibility, applying, and closing it.
 */
package app.effects.ui

interface EffectsPanelListener {
    fun onToggle(show: Boolean)
    fun onApply()
    fun onClose()
}
