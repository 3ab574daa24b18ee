/*
 * Runnable that adds a fixed integer amount to the view model's counter when run.
 */
package app.stream.listeners3

import com.selrevel.refactor.stream.viewmodels.ViewPagerStreamViewItemViewModel
import ly.img.android.pesdk.utils.ThreadUtils

class AddIntegerToStreamCounter(
    val viewModel: ViewPagerStreamViewItemViewModel,
    val amount: Int
) : ThreadUtils.MainThreadRunnable() {

    override fun run() {
        // A null counter is left null.
        viewModel.counter.value = viewModel.counter.value?.plus(amount)
    }

}
