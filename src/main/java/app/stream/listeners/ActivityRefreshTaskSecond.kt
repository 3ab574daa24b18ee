/*
 * Works like ActivityRefreshTask: each run only calls toggleOptionsSheet on the StreamingActivity
 * it holds.
 */
package app.stream.listeners

import com.selrevel.refactor.stream.activities.StreamingActivity
import ly.img.android.pesdk.utils.ThreadUtils

class ActivityRefreshTaskSecond(private val activity: StreamingActivity) : ThreadUtils.b() {

    override fun run() {
        activity.toggleOptionsSheet()
    }
}
