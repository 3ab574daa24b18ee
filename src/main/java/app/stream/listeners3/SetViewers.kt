/*
 * Runnable that replaces the view model's viewers value with a fixed integer, whatever it held.
 */
package app.stream.listeners3

import com.selrevel.refactor.stream.viewmodels.ViewPagerStreamViewItemViewModel
import ly.img.android.pesdk.utils.ThreadUtils

class SetViewers(
    val viewModel: ViewPagerStreamViewItemViewModel,
    val value: Int
) : ThreadUtils.MainThreadRunnable() {

    override fun run() {
        viewModel.viewers.value = value
    }

}
