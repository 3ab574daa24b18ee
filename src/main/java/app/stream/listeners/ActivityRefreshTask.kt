/*
 * Each run calls toggleOptionsSheet on the StreamingActivity passed in at construction and does
 * nothing else.
 */
package app.stream.listeners

import com.selrevel.refactor.stream.activities.StreamingActivity
import ly.img.android.pesdk.utils.ThreadUtils

class ActivityRefreshTask(private val activity: StreamingActivity) : ThreadUtils.b() {

    override fun run() {
        activity.toggleOptionsSheet()
    }
}
