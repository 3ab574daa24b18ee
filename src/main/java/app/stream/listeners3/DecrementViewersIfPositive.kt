package app.stream.listeners3

import com.selrevel.refactor.stream.viewmodels.ViewPagerStreamViewItemViewModel
import ly.img.android.pesdk.utils.ThreadUtils

class DecrementViewersIfPositive(
    val viewModel: ViewPagerStreamViewItemViewModel,
    val amount: Int
) : ThreadUtils.b() {

    override fun run() {
        // Subtracts only while viewers is above zero; null or zero is left unchanged.
        viewModel.viewers.value?.takeIf { it > 0 }?.run {
            viewModel.viewers.value = viewModel.viewers.value?.minus(amount)
        }
    }

}
