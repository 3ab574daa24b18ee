/*
 * Asks the fragment for captions again, with isRecreateCaption set to true.
 */
package com.fenriro.sdk.veui.ui.editor.v2

internal class CaptionsRecreationAction(private val fragment: VideoEditorV2Fragment) : () -> Unit {
    override fun invoke(): Unit = fragment.requestCaptions(isRecreateCaption = true)
}
