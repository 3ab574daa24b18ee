/*
 * Resource ids that ResetDialogLauncher resolves into the reset dialog's title, texts and buttons.
 */
package app.camera.listeners.reset

interface ResetAlertType {
    val titleColorResId: Int
    val messageResId: Int
    val descriptionResId: Int
    val startOverTextResId: Int
    val resetTextResId: Int
    val cancelTextResId: Int
}
