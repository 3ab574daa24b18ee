package app.editor.media

/**
 * Called once the media picker has been dismissed.
 */
interface MediaPickerListener {
    fun onPickerDismiss()
}
