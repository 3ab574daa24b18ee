/*
 * Each emitted comment is removed from the LiveCommentsAdapter behind fifthItem.resultList.
 */
package app.stream.listeners

import androidx.lifecycle.Observer
import app.live.adapters.LiveCommentsAdapter
import com.selrevel.refactor.model.data.api.dto.live.CommentsLiveData
import com.selrevel.refactor.stream.activities.StreamingActivity

class CommentObserver(private val activity: StreamingActivity) : Observer<Any> {

    override fun onChanged(it: Any) {
        (activity.binding.fifthItem.resultList.adapter as LiveCommentsAdapter).let { adapter ->
            val commentsLiveData = it as CommentsLiveData
            // The emitted value must be a CommentsLiveData; the cast above throws
            // ClassCastException for any other type.
            adapter.removeComment(commentsLiveData)
        }
    }
}
