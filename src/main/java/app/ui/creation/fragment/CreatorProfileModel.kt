/*
 * Single-method contract: implementers respond to an action through onAction.
 */
package app.ui.creation.fragment

interface CreatorProfileModel {
    fun onAction()
}
