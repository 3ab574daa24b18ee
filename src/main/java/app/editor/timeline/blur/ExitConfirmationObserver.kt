/*
 * Handles an exit request from the blur effect editor. When the current effects differ from the
 * saved ones, it shows a reset-effects confirmation dialog; otherwise it pops the fragment right
 * away.
 */
package app.editor.timeline.blur

import androidx.lifecycle.Observer
import app.ui.ext.ConsumableEvent
import com.fenriro.android.sdk.ve.timeline.blur.BlurEffectEditorFragment
import com.fenriro.sdk.veui.domain.EditorAlertType
import java.lang.ref.WeakReference

class ExitConfirmationObserver<T>(private val fragment: BlurEffectEditorFragment) : Observer<T> {
    override fun onChanged(event: T) {
        (event as ConsumableEvent<*>?)?.getContentIfNotHandled()?.let {
            // The content is cast to Boolean but its value is never read, so only the arrival of
            // an unhandled event matters.
            it as Boolean
            val isNeedShowConfirmation = with(fragment.viewModel) {
                val effects = getEffects()
                // Effects count as changed when the sizes differ or any pair at the same position
                // are different instances, so an equal copy still counts as a change.
                effects.size != savedEffects.size
                        || effects.asSequence().zip(savedEffects.asSequence()).any {
                    it.first !== it.second
                }
            }
            if (isNeedShowConfirmation) {
                // The context is passed in a WeakReference; ShowExitConfirmationDialogAction gets
                // the fragment and the two trailing callbacks do nothing.
                fragment.viewModel.confirmationDialogProvider
                    .show(
                        WeakReference(fragment.requireContext()),
                        fragment.childFragmentManager,
                        EditorAlertType.RESET_EFFECTS,
                        true, ShowExitConfirmationDialogAction(fragment), {}, {}
                    )
            } else {
                fragment.popFragment()
            }
        }
    }
}
