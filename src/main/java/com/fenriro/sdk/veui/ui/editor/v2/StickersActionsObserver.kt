/*
 * Submits each new list of sticker action models to the fragment's stickers action adapter.
 */
package com.fenriro.sdk.veui.ui.editor.v2

private class StickersActionsObserver(private val fragment: VideoEditorV2Fragment) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val actions = value as List<StickersActionModel>
        fragment.stickersActionAdapter.submitList(actions)
    }
}
