/*
 * When run, sets the view model's mutableComments to j.x applied to the comments list captured at
 * construction.
 */
package app.stream.listeners

import a0.f.j
import com.selrevel.refactor.model.data.api.dto.live.CommentsLiveData
import com.selrevel.refactor.stream.activities.StreamingActivity
import ly.img.android.pesdk.utils.ThreadUtils

class ListUpdateTask(private val activity: StreamingActivity, private val items: ArrayList<CommentsLiveData>) : ThreadUtils.b() {

    override fun run() {
        activity.streamViewModel.mutableComments.setValue(j.x(items))
    }
}
