/*
 * Submits each new list of typeface items to the fragment's text typeface adapter.
 */
package com.fenriro.sdk.veui.ui.editor.v2

private class TextTypefacesObserver(private val fragment: VideoEditorV2Fragment) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val typefaces = value as List<TypefaceItem>
        fragment.textTypefaceAdapter.submitList(typefaces)
    }
}
