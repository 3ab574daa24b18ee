/*
 * Lowers the view model's view count by a fixed amount when run.
 */
package app.stream.listeners3

import com.selrevel.refactor.stream.viewmodels.ViewPagerStreamViewItemViewModel
import ly.img.android.pesdk.utils.ThreadUtils

class DecrementViewersIfPositive(
    val viewModel: ViewPagerStreamViewItemViewModel,
    val amount: Int
) : ThreadUtils.MainThreadRunnable() {

    override fun run() {
        // Zero or null counts are skipped: 4 with amount 1 becomes 3.
        viewModel.viewCount.value?.takeIf { it > 0 }?.run {
            viewModel.viewCount.value = viewModel.viewCount.value?.minus(amount)
        }
    }

}
