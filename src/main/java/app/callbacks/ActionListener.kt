/*
 * Two-method callback contract whose implementers receive onAction and onDismiss.
 */
package app.callbacks

interface ActionListener {
    fun onAction()
    fun onDismiss()
}
