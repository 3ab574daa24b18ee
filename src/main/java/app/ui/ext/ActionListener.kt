/*
 * Callback interface with one no-argument method, called to signal an action.
 */
package app.ui.ext

interface ActionListener {
    fun onAction()
}
