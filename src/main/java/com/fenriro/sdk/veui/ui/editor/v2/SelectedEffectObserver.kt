/*
 * Forwards the selected effect to the timeline container; a value that is not a BaseEffect makes
 * the cast throw.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import unnamed.BaseEffect

private class SelectedEffectObserver(private val fragment: VideoEditorV2Fragment) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val selected = value as BaseEffect
        fragment.binding.timelineContainer.setSelectedEffect(selected)
    }
}
