/*
 * On each change, refills the comments adapter of fifthItem.resultList with the view model's
 * current comments and viewers.
 */
package app.stream.listeners

import androidx.lifecycle.Observer
import app.live.adapters.LiveCommentsAdapter
import com.selrevel.core.models.User
import com.selrevel.refactor.model.data.api.dto.live.CommentsLiveData
import com.selrevel.refactor.stream.activities.StreamingActivity

class CommentListObserver(private val activity: StreamingActivity) : Observer<Any> {

    override fun onChanged(list: Any) {
        // The emitted value is ignored and both LiveData values are read directly. The update
        // waits until each has a value, so the !! reads below only see non-null values.
        if (activity.streamViewModel.commentsLiveData.value == null ||
            activity.streamViewModel.viewersLiveData.value == null
        ) return

        (activity.binding.fifthItem.resultList.adapter as LiveCommentsAdapter).let { adapter ->
            adapter.addComments(
                activity.streamViewModel.commentsLiveData.value!! as ArrayList<CommentsLiveData>,
                activity.streamViewModel.viewersLiveData.value!! as ArrayList<User>
            )
        }
    }
}
