/*
 * Once a second, shows activity.remainingTime as mm:ss in the videoDuration view.
 */
package app.plus.detail.listeners

import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

internal class ProgressTicker(private val activity: GalreBexDetailActivity) : Runnable {
    override fun run() {
        // Re-posts before formatting, so the next tick is still scheduled if the work below
        // throws.
        activity.handler.postDelayed(this, 1000)
        val simpleDateFormat = SimpleDateFormat("mm:ss")
        // UTC stops the local time-zone offset from shifting the result, so 60000 ms formats as
        // 01:00.
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val time = simpleDateFormat.format(Date(activity.remainingTime))
        activity.binding.videoDuration.text = time
    }
}
