/*
 * Runnable that adds a fixed float amount to the streaming view model's loves amount.
 */
package app.stream.listeners3

import com.selrevel.refactor.stream.viewmodels.StreamingViewModel
import ly.img.android.pesdk.utils.ThreadUtils

class AddFloatToStreamingTotal(
    val viewModel: StreamingViewModel,
    val amount: Float
) : ThreadUtils.MainThreadRunnable() {

    override fun run() {
        // A null value stays null.
        viewModel.lovesAmount.value = viewModel.lovesAmount.value?.plus(amount)
    }

}
