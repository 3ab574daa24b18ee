/*
 * Observes a list-valued LiveData and, on each change, passes the view model's full comment list
 * and full pinned list to the comments adapter, ignoring the emitted list.
 */
package app.stream.listeners2

import androidx.lifecycle.Observer
import app.live.adapters.LiveCommentsAdapter
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment
import java.util.ArrayList

class LiveListsObserver(
    private val fragment: ViewPagerStreamViewItemFragment
) : Observer<ArrayList<Any>> {

    override fun onChanged(list: ArrayList<Any>) {
        val adapter = fragment.binding
            .sectionTwo
            .recycler
            .adapter as LiveCommentsAdapter
        // Both allComments and allPinnedComments must already hold values when this fires, or
        // these assertions throw.
        val all = fragment.viewModel.allComments.value!!
        val pinned = fragment.viewModel.allPinnedComments.value!!
        adapter.addComments(all, pinned)
    }
}
