/*
 * Submits each new caption action list to the fragment's caption actions adapter, replacing the
 * previous list.
 */
package com.fenriro.sdk.veui.ui.editor.v2

private class CaptionActionsObserver(private val fragment: VideoEditorV2Fragment) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val actions = value as List<ActionModel>
        fragment.captionActionsAdapter.submitList(actions)
    }
}
