/*
 * On each change, passes the synced comments and synced pinned comments to the adapter of
 * commentsLayout.commentsRecycler. The emitted value itself is not read.
 */
package app.stream.listeners

import androidx.lifecycle.Observer
import app.live.adapters.LiveCommentsAdapter
import com.selrevel.refactor.model.data.api.dto.live.CommentsLiveData
import com.selrevel.refactor.stream.activities.StreamingActivity

class CommentListSyncObserver(private val activity: StreamingActivity) : Observer<Any> {

    /**
     * Both syncedComments and syncedPinnedComments must already hold values when this fires,
     * because each is read with !!.
     */
    override fun onChanged(list: Any?) {
        (activity.binding.commentsLayout.commentsRecycler.adapter as LiveCommentsAdapter).addComments(
            activity.streamViewModel.syncedComments.value!! as ArrayList<CommentsLiveData>,
            activity.streamViewModel.syncedPinnedComments.value!! as ArrayList<CommentsLiveData>
        )
    }
    
}
