/*
 * Turns trimmer results into UI updates on a fragment reached by casting the observer to
 * TrimmerRangeState, so only subclasses implementing that interface work here. Each event's
 * content is taken once: cancellation shows the wait dialog with a loading message, failures hide
 * it and show a snackbar chosen by exception type, and success passes ranges and track data to
 * onTrimmed. The min and max durations are used only to fill the invalid-duration message.
 */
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

open class TrimmerResultObserver(
    context: Context,
    private val minDurationMs: Long,
    private val maxDurationMs: Long
) : Observer<ConsumableEvent<VideoTrimmerViewModel.TrimResult>> {

    /**
     * Held weakly so the observer does not keep the Context alive; if it is gone, messages become
     * null and no snackbar appears.
     */
    private val contextRef = WeakReference(context)

    override fun onChanged(event: ConsumableEvent<VideoTrimmerViewModel.TrimResult>) {
        when (val result = event?.getContentIfNotHandled()) {
            is VideoTrimmerViewModel.TrimResult.Cancelled -> {
                // Requires the observer to be a TrimmerRangeState; any other instance throws
                // ClassCastException here and in the other branches.
                with((this as TrimmerRangeState).fragment.binding) {
                    trimmerWaitDialog.isVisible = true
                    trimmerWaitDialog.setText(R.string.alert_loading)
                    // show loading dialog
                }
            }
            is VideoTrimmerViewModel.TrimResult.Failure -> {
                // Durations go into the string as whole seconds, truncated: 3000 and 60500 ms give
                // 3 and 60.
                val error = result.reason.let {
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
                    binding.trimmerWaitDialog.isVisible = false
                    // A null message, from a stopped task or a missing Context, leaves the dialog
                    // hidden with no snackbar.
                    error.message?.let {
                        showSnackbar(binding.trimmerParentView, it)
                    }
                }
            }
            is VideoTrimmerViewModel.TrimResult.Success -> {
                (this as TrimmerRangeState).fragment.onTrimmed(result.videoRecordRanges, result.trackData)
            }
            // Reached when getContentIfNotHandled yields null; only a warning is logged.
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
