/*
 * Submits each new list of trimmer action models to the fragment's trimmer action adapter.
 */
package com.fenriro.sdk.veui.ui.editor.v2

private class TrimmerActionsObserver(private val fragment: VideoEditorV2Fragment) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val actions = value as List<ActionModel>
        fragment.trimmerActionAdapter.submitList(actions)
    }
}
