/*
 * Passes each emitted effects history stack straight to the editor overlay view.
 */
package com.fenriro.sdk.veui.ui.editor

import java.util.Stack

internal class EffectsHistoryObserver(
    private val fragment: EditorFragment
): (history: Stack<EffectInfo>) -> Unit {
    override fun invoke(history: Stack<EffectInfo>) = fragment.editorOverlayView.setEffectsHistory(history)
}
