/*
 * Adds the pending comment, attributed to the current user, to the fifthItem.resultList adapter
 * whenever the observed value changes.
 */
package app.stream.listeners

import androidx.lifecycle.Observer
import app.live.adapters.LiveCommentsAdapter
import com.selrevel.core.models.User
import com.selrevel.refactor.model.data.api.dto.live.CommentsLiveData
import com.selrevel.refactor.stream.activities.StreamingActivity

class UserLiveDataObserver(private val activity: StreamingActivity) : Observer<Any> {

    override fun onChanged(it: Any) {
        // The emitted value is ignored. Nothing is added until both commentPending and currentUser
        // hold values, which guards the !! reads below.
        if (activity.streamViewModel.commentPending.value == null || activity.streamViewModel.currentUser.value == null)
            return

        (activity.binding.fifthItem.resultList.adapter as LiveCommentsAdapter).let { adapter ->
            adapter.addComment(
                    activity.streamViewModel.commentPending.value!! as CommentsLiveData,
                    activity.streamViewModel.currentUser.value!! as User
            )
        }
    }
}
