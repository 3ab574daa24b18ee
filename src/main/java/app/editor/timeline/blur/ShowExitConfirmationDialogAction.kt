package app.editor.timeline.blur

import com.fenriro.android.sdk.ve.timeline.blur.BlurEffectEditorFragment

/**
 * The confirmed answer of the blur editor's exit dialog: the unsaved blur changes are discarded in
 * the view model and the editor closes.
 */
internal class ShowExitConfirmationDialogAction(
    private val fragment: BlurEffectEditorFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.discardChanges()
        fragment.popFragment()
    }
}
