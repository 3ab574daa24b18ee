/*
 * Runnable that replaces the streaming view model's viewer count with a fixed value, whatever it
 * held.
 */
package app.stream.listeners3

import com.selrevel.refactor.stream.viewmodels.StreamingViewModel
import ly.img.android.pesdk.utils.ThreadUtils

class SetStreamViewers(
    val viewModel: StreamingViewModel,
    val value: Int
) : ThreadUtils.MainThreadRunnable() {

    override fun run() {
        viewModel.viewersCount.value = value
    }

}
