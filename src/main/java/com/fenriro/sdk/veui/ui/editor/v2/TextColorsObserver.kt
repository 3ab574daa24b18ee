/*
 * Submits each new list of text color items to the fragment's color adapter.
 */
package com.fenriro.sdk.veui.ui.editor.v2

private class TextColorsObserver(private val fragment: VideoEditorV2Fragment) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val colors = value as List<TextColorItem>
        fragment.textColorAdapter.submitList(colors)

    }
}
