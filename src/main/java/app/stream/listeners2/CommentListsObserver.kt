/*
 * Observes a list-valued LiveData and, on each change, passes the view model's current live and
 * pinned comment lists together to the fragment's comments adapter. The emitted list itself is
 * ignored, and nothing happens until both lists hold a value.
 */
package app.stream.listeners2

import androidx.lifecycle.Observer
import app.live.adapters.LiveCommentsAdapter
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment
import java.util.ArrayList

class CommentListsObserver(
    private val fragment: ViewPagerStreamViewItemFragment
) : Observer<ArrayList<Any>> {

    override fun onChanged(list: ArrayList<Any>) {
        // Only refresh once both comment lists are available
        if (fragment.viewModel.liveComments.value == null
            || fragment.viewModel.pinnedComments.value == null
        ) return

        val adapter = fragment.binding
            .sectionTwo
            .recycler
            .adapter as LiveCommentsAdapter
        // The early return above checked both values, so these assertions rely on neither being
        // cleared in between.
        val liveComments = fragment.viewModel.liveComments.value!!
        val pinnedComments = fragment.viewModel.pinnedComments.value!!
        adapter.addComments(liveComments, pinnedComments)
    }
}
