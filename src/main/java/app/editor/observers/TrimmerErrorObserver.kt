/*
 * Shows a snackbar for each trimmer action error event, choosing the message from the error's
 * ordinal.
 */
package app.editor.observers

import androidx.lifecycle.Observer
import app.ui.anim.showSnackbarRes
import app.ui.ext.ConsumableEvent
import com.fenriro.sdk.veui.ui.trimmer.VideoTrimmerFragment
import com.fenriro.sdk.veui.ui.trimmer.VideoTrimmerViewModel
import com.selrevel.R

class TrimmerErrorObserver<T>(private val fragment: VideoTrimmerFragment) : Observer<T> {
    override fun onChanged(value: T) {
        (value as ConsumableEvent<VideoTrimmerViewModel.ActionError?>?)?.getContentIfNotHandled()
            ?.let {
                // Ordinal 0 shows the delete error and 1 shows the split error. Any other ordinal
                // throws NoWhenBranchMatchedException. Because the mapping follows declaration
                // order, reordering ActionError's constants changes which message appears.
                val stringResource = when (it.ordinal) {
                    0 -> R.string.trimmer_error_delete
                    1 -> R.string.trimmer_error_split
                    else -> throw NoWhenBranchMatchedException()
                }
                showSnackbarRes(fragment.binding.trimmerParentView, stringResource)
            }
    }
}
