/*
 * Submits each new list of text action models to the fragment's text action adapter.
 */
package com.fenriro.sdk.veui.ui.editor.v2

private class TextActionsObserver(private val fragment: VideoEditorV2Fragment) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val actions = value as List<ActionModel>
        fragment.textActionAdapter.submitList(actions)
    }
}
