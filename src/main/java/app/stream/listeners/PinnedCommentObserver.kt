/*
 * Keeps the pinned state in the fifthItem.resultList adapter in step with each emitted comment.
 */
package app.stream.listeners

import androidx.lifecycle.Observer
import app.live.adapters.LiveCommentsAdapter
import com.selrevel.refactor.model.data.api.dto.live.CommentsLiveData
import com.selrevel.refactor.stream.activities.StreamingActivity

class PinnedCommentObserver (private val activity: StreamingActivity) : Observer<Any>
{
    override fun onChanged(it: Any) {
        // Throws if the emitted value is not a CommentsLiveData.
        val commentsLiveData = it as CommentsLiveData

        // isPinned picks the branch: true pins this comment, and false calls unpinAll with the
        // same comment.
        val pinned = commentsLiveData.attributes.isPinned
        (activity.binding.fifthItem.resultList.adapter as LiveCommentsAdapter).let { adapter ->
            if (pinned) {
                adapter.pinComment(commentsLiveData)
            } else {
                adapter.unpinAll(commentsLiveData)
            }
        }
    }
    
}
