package app.editor.timeline.blur

import androidx.lifecycle.Observer
import app.ui.ext.ConsumableEvent
import app.ui.ext.show
import com.fenriro.android.sdk.ve.timeline.blur.BlurEffectEditorFragment
import com.fenriro.sdk.veui.domain.EditorAlertType
import java.lang.ref.WeakReference

class ExitConfirmationObserver<T>(private val fragment: BlurEffectEditorFragment) : Observer<T> {
    override fun onChanged(event: T) {
        (event as ConsumableEvent<*>?)?.contentIfNotHandled?.let {
            // The payload must be a Boolean, or this cast throws ClassCastException.
            it as Boolean
            // A change counts when s() and e0 differ in size or hold a different instance at any
            // position. Identity (!==) is used, so an equal copy still counts as changed.
            val isNeedShowConfirmation = with(fragment.g5()) {
                val effects = s()
                effects.size != e0.size
                        || effects.asSequence().zip(e0.asSequence()).any {
                    it.first !== it.second
                }
            }
            if (isNeedShowConfirmation) {
                fragment.g5().Y
                    .show(
                        WeakReference(fragment.requireContext()),
                        fragment.childFragmentManager,
                        EditorAlertType.RESET_EFFECTS,
                        onConfirm = ShowExitConfirmationDialogAction(fragment)
                    )
            } else {
                // The lists match, so the confirmation dialog is skipped.
                BlurEffectEditorFragment.d5(fragment)
            }
        }
    }
}
