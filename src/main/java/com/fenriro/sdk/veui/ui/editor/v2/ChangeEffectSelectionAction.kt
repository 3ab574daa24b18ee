/*
 * Calls the fragment's requestAudioTrack with false each time it is invoked, taking no input.
 */
package com.fenriro.sdk.veui.ui.editor.v2

internal class ChangeEffectSelectionAction(private val fragment: VideoEditorV2Fragment) :
    Function0<Unit> {

    override fun invoke() { fragment.requestAudioTrack(false) }
}
