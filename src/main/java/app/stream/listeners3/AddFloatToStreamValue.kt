/*
 * Runnable that adds a fixed float amount to the view model's total when run.
 */
package app.stream.listeners3

import com.selrevel.refactor.stream.viewmodels.ViewPagerStreamViewItemViewModel
import ly.img.android.pesdk.utils.ThreadUtils

class AddFloatToStreamValue(
    val viewModel: ViewPagerStreamViewItemViewModel,
    val amount: Float
) : ThreadUtils.MainThreadRunnable() {

    override fun run() {
        // A null total stays null.
        viewModel.total.value = viewModel.total.value?.plus(amount)
    }

}
