/*
 * Observes single comments and asks the fragment's comments adapter to remove each emitted
 * comment.
 */
package app.stream.listeners2

import androidx.lifecycle.Observer
import app.live.adapters.LiveCommentsAdapter
import com.selrevel.refactor.model.data.api.dto.live.CommentsLiveData
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment

class CommentObserver(
    private val fragment: ViewPagerStreamViewItemFragment
) : Observer<CommentsLiveData> {

    override fun onChanged(data: CommentsLiveData) {
        // The adapter is looked up on every change, and the cast throws if the recycler's adapter
        // is not a LiveCommentsAdapter.
        val adapter = fragment.binding
            .sectionTwo
            .recycler
            .adapter as LiveCommentsAdapter
        adapter.removeComment(data)
    }
}
