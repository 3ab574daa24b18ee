/*
 * Runnable that adds a fixed integer amount to the streaming view model's loves count.
 */
package app.stream.listeners3

import com.selrevel.refactor.stream.viewmodels.StreamingViewModel
import ly.img.android.pesdk.utils.ThreadUtils

class AddIntToStreamingCounter(
    val viewModel: StreamingViewModel,
    val amount: Int
) : ThreadUtils.MainThreadRunnable() {

    override fun run() {
        // Null stays null.
        viewModel.lovesCount.value = viewModel.lovesCount.value?.plus(amount)
    }

}
