package app.effects.ui

import android.content.Context
import android.util.Log
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.editor.observers.TrimmerRangeState
import app.ui.anim.showSnackbar
import app.ui.ext.ConsumableEvent
import com.fenriro.sdk.veui.data.InvalidTrimmerDurationException
import com.fenriro.sdk.veui.data.NoSpaceLeftException
import com.fenriro.sdk.veui.data.StoppedTrimmerTaskException
import com.fenriro.sdk.veui.ui.trimmer.VideoTrimmerViewModel
import com.selrevel.R
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Turns trimmer events into the wait dialog, error snackbars and a result callback. Non-null
 * events cast this observer to TrimmerRangeState, so a subclass must implement it or those events
 * throw ClassCastException.
 */
open class TrimmerResultObserver(
    context: Context,
    private val minDurationMs: Long,
    private val maxDurationMs: Long
) : Observer<ConsumableEvent<VideoTrimmerViewModel.c>> {

    /**
     * Weak reference, so the Context is not held. Once it is collected, error messages are null
     * and no snackbar shows.
     */
    private val contextRef = WeakReference(context)

    override fun onChanged(event: ConsumableEvent<VideoTrimmerViewModel.c>?) {
        // Both a null event and a null content from getContentIfNotHandled reach the null branch.
        when (val result = event?.getContentIfNotHandled()) {
            is VideoTrimmerViewModel.c.b -> {
                with((this as TrimmerRangeState).fragment.d5()) {
                    trimmerWaitDialog.isVisible = true
                    trimmerWaitDialog.setText(R.string.alert_loading)
                    // show loading dialog
                }
            }
            is VideoTrimmerViewModel.c.a -> {
                // Duration limits are shown in whole seconds, truncated, so 1500 ms shows as 1.
                val error = result.a.let {
                    when (it) {
                        is NoSpaceLeftException -> Failure(
                            message = contextRef.get()?.getString(R.string.err_no_space_left)
                        )
                        is InvalidTrimmerDurationException -> Failure(
                            message = contextRef.get()?.getString(
                                R.string.err_trimmer_invalid_duration,
                                TimeUnit.MILLISECONDS.toSeconds(minDurationMs),
                                TimeUnit.MILLISECONDS.toSeconds(maxDurationMs)
                            )
                        )
                        is StoppedTrimmerTaskException -> {
                            // a stopped task has no message to show
                            Failure()
                        }
                        else -> Failure(
                            message = contextRef.get()?.getString(R.string.err_trimmer_internal)
                        )
                    }
                }
                with((this as TrimmerRangeState).fragment) {
                    // The wait dialog hides on every failure, including a stopped task.
                    d5().trimmerWaitDialog.isVisible = false
                    // No snackbar shows when message is null, whether for a stopped task or a
                    // Context already gone.
                    error.message?.let {
                        d5().trimmerParentView.showSnackbar(it)
                    }
                }
            }
            is VideoTrimmerViewModel.c.c -> {
                (this as TrimmerRangeState).fragment.g?.g1(result.a, result.b)
            }
            // Only logged. The dialog keeps its current state.
            null -> {
                Log.w(TAG, "Unhandled state - null")
            }
        }
    }

    /**
     * A null message means nothing is shown to the user.
     */
    data class Failure(val message: String? = null)

    companion object {
        private const val TAG = "TrimmerResultObserver"
    }
}
