/*
 * Submits each new list of music action models to the fragment's music action adapter.
 */
package com.fenriro.sdk.veui.ui.editor.v2

private class MusicActionsObserver(private val fragment: VideoEditorV2Fragment) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val actions = value as List<ActionModel>
        fragment.musicActionAdapter.submitList(actions)
    }
}
