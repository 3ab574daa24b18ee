/*
 * Runnable that adds a fixed amount to the view model's view count; a null count stays null.
 */
package app.stream.listeners3

import com.selrevel.refactor.stream.viewmodels.ViewPagerStreamViewItemViewModel
import ly.img.android.pesdk.utils.ThreadUtils

class IncrementViewers(
    val viewModel: ViewPagerStreamViewItemViewModel,
    val amount: Int
) : ThreadUtils.MainThreadRunnable() {

    override fun run() {
        viewModel.viewCount.value = viewModel.viewCount.value?.plus(amount)
    }

}
