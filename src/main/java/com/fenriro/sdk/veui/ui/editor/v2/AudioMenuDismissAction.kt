/*
 * When the audio menu is dismissed, calls the fragment's requestAudioTrack with false.
 */
package com.fenriro.sdk.veui.ui.editor.v2

internal class AudioMenuDismissAction(private val fragment: VideoEditorV2Fragment) : () -> Unit {
    override fun invoke() {
        fragment.requestAudioTrack(false)
    }
}
