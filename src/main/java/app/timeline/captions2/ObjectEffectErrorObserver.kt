/*
 * Maps editor actions to error snackbars on the effect editor screen. A Reset action yields an
 * invalid-duration message, a Delete action yields a no-space message, and any other action yields
 * an empty message.
 */
package app.timeline.captions2

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import app.timeline.editor.action.EditorAction
import app.ui.ext.ConsumableEvent
import com.fenriro.android.sdk.ve.timeline.`object`.ObjectEffectEditorFragment
import com.selrevel.R
import app.ui.anim.showSnackbar

class ObjectEffectErrorObserver(
    private val fragment: ObjectEffectEditorFragment
) : Observer<ConsumableEvent<EditorAction>?> {

    override fun onChanged(value: ConsumableEvent<EditorAction>?) {
        value?.getContentIfNotHandled()?.let { event ->
            val errorMsg = when (event) {
                is EditorAction.Reset -> {
                    // Converts the configured milliseconds to float seconds for the format
                    // argument, so 1500 ms becomes 1.5.
                    val maxDurationSec =
                        fragment.viewModel.objectEditorConfig.objectEffectMinDurationMs / 1000f
                    fragment.getString(
                        R.string.error_invalid_duration_object_effect,
                        maxDurationSec
                    )
                }

                is EditorAction.Delete -> {
                    fragment.getString(R.string.error_no_space)
                }

                else -> ""
            }

            // The snackbar is anchored to the CoordinatorLayout with this id inside the fragment's
            // created view.
            val errorPane: CoordinatorLayout = fragment.requireView().findViewById(R.id.effectEditorParentView)
            showSnackbar(errorPane, errorMsg)
        }
    }
}
