/*
 * Turns an EditorAction event into an error snackbar in the blur effect editor. Reset shows the
 * invalid-duration message with the configured minimum, Delete shows the no-space message and
 * other actions give an empty string. When getContentIfNotHandled returns null, nothing is shown.
 */
package app.editor.timeline.blur

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import app.timeline.editor.action.EditorAction
import app.ui.anim.showSnackbar
import app.ui.ext.ConsumableEvent
import com.fenriro.android.sdk.ve.timeline.blur.BlurEffectEditorFragment
import com.selrevel.R

class EffectErrorObserver<T>(private val fragment: BlurEffectEditorFragment) : Observer<T> {
    override fun onChanged(event: T) {
        (event as ConsumableEvent<*>?)?.getContentIfNotHandled()?.let {
            val msg = when (it as EditorAction) {
                EditorAction.Reset -> {
                    // The minimum duration is in milliseconds and is divided by 1000f to show
                    // seconds, so 1500 gives 1.5.
                    fragment.getString(R.string.error_invalid_duration_object_effect,
                        fragment.viewModel.objectEditorConfig.objectEffectMinDurationMs / 1000f)
                }
                EditorAction.Delete -> fragment.getString(R.string.error_no_space)
                else -> ""
            }
            // requireView throws if the fragment has no view at this point; the snackbar goes into
            // its CoordinatorLayout effectEditorParentView.
            showSnackbar(
                fragment.requireView().findViewById<CoordinatorLayout>(R.id.effectEditorParentView), msg,
            )
        }
    }
}
