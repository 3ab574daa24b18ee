/*
 * Observes single comments and routes each one by its pinned attribute. A pinned comment goes to
 * the adapter's pinComment, and any other comment goes to unpinAll with that same comment as
 * argument.
 */
package app.stream.listeners2

import androidx.lifecycle.Observer
import app.live.adapters.LiveCommentsAdapter
import com.selrevel.refactor.model.data.api.dto.live.CommentsLiveData
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment

class PinnedCommentsObserver(
    private val fragment: ViewPagerStreamViewItemFragment
) : Observer<CommentsLiveData> {

    override fun onChanged(data: CommentsLiveData) {
        if (data.attributes.isPinned()) {
            // Both branches fetch the adapter the same way, and each cast throws if the adapter is
            // not a LiveCommentsAdapter.
            val adapter = fragment.binding
                .sectionTwo
                .recycler
                .adapter as LiveCommentsAdapter
            adapter.pinComment(data)
        } else {
            val adapter = fragment.binding
                .sectionTwo
                .recycler
                .adapter as LiveCommentsAdapter
            adapter.unpinAll(data)
        }
    }
}
