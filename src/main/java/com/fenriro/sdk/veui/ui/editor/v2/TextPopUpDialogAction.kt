/*
 * Hands a new TextPopUpEffectAction to the fragment's runIfPositionAvailable instead of running it
 * directly.
 */
package com.fenriro.sdk.veui.ui.editor.v2

internal class TextPopUpDialogAction(private val fragment: VideoEditorV2Fragment) : Function0<Unit> {
    override fun invoke() {
        fragment.runIfPositionAvailable(TextPopUpEffectAction(fragment))
    }
}
