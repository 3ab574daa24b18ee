/*
 * Submits each new effect type action list to the fragment's effect types actions adapter.
 */
package com.fenriro.sdk.veui.ui.editor.v2

private class EffectTypeActionsObserver(private val fragment: VideoEditorV2Fragment) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val actions = value as List<ActionModel>
        fragment.effectTypesActionsAdapter.submitList(actions)
    }
}
