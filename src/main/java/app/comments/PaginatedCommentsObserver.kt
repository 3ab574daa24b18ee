package app.comments

import androidx.lifecycle.Observer
import com.selrevel.model.PostInteraction
import com.selrevel.refactor.comments.CommentsFragment
import app.post.adapter.PostCommentsAdapter

class PaginatedCommentsObserver(
    private val fragment: CommentsFragment
) : Observer<ArrayList<PostInteraction>> {
    override fun onChanged(value: ArrayList<PostInteraction>) {
        val event = value
        val adapter = fragment.binding.resultList.adapter as PostCommentsAdapter
        // All four LiveData values must be set before this fires, or !! throws.
        val repliesTarget = fragment.commentsViewModel.selectedIdLiveData.value!!
        val repliesQty = fragment.commentsViewModel.replyListLiveData.value!!.size
        val repliesPagination = fragment.commentsViewModel.replyPageLiveData.value!!
        // Update the counters of the comment whose replies were loaded
        var opened = 0
        for (i in adapter.items) {
            if (repliesTarget == i.commentId) {
                opened = i.repliesOpened
                // Loaded replies move from the remaining count to the opened count.
                i.repliesQty = i.repliesQty - repliesQty
                i.pagination = repliesPagination
                i.repliesOpened = i.repliesOpened + repliesQty
            }
        }
        adapter.notifyDataSetChanged()

        // Insert the loaded replies right after the selected position and the replies already opened
        val replies = fragment.commentsViewModel.replyListLiveData.value!!
        val currentFrom = fragment.commentsViewModel.pinnedIdLiveData.value!!
        for ((ind, r) in replies.withIndex()) {
            // Example: selected position 3 with two replies and none opened inserts them at 4 and 5,
            // in list order.
            adapter.items.add(ind + currentFrom + 1 + opened, r)
        }
        adapter.notifyDataSetChanged()
    }
}
