/*
 * Discards the blur editor's unsaved changes in its view model, then pops the fragment from its
 * parent's back stack.
 */
package com.fenriro.sdk.veui.ui.blur

internal class DiscardChangesAction(
    private val effectEditorFragment: BlurEffectEditorFragment,
) : (() -> Unit) {
    override fun invoke() {
        with(effectEditorFragment) {
            viewModel.discardChanges()
            parentFragmentManager.popBackStack()
        }
    }
}
