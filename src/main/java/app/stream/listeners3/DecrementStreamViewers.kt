/*
 * Lowers the streaming viewer count by a fixed amount.
 */
package app.stream.listeners3

import com.selrevel.refactor.stream.viewmodels.StreamingViewModel
import ly.img.android.pesdk.utils.ThreadUtils

class DecrementStreamViewers(
    val viewModel: StreamingViewModel,
    val amount: Int
) : ThreadUtils.MainThreadRunnable() {

    override fun run() {
        // Only a count above zero changes: 3 with amount 1 becomes 2.
        viewModel.viewersCount.value?.takeIf { it > 0 }?.run {
            viewModel.viewersCount.value = viewModel.viewersCount.value?.minus(amount)
        }
    }

}
