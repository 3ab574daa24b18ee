/*
 * Runnable that adds one to the streaming view model's step counter each time it runs; a null
 * counter stays null.
 */
package app.stream.listeners3

import com.selrevel.refactor.stream.viewmodels.StreamingViewModel
import ly.img.android.pesdk.utils.ThreadUtils

class IncrementStreamingStepCounter(
    val viewModel: StreamingViewModel
) : ThreadUtils.MainThreadRunnable() {

    override fun run() {
        viewModel.stepCounter.value = viewModel.stepCounter.value?.plus(1)
    }

}
