/*
 * Loads the next page of items when the profile list's scroll state changes while it cannot scroll
 * further, by observing the view model's getMisabex data with UserMisabexItemsObserver.
 */
package app.misabex.adapter

import androidx.recyclerview.widget.RecyclerView
import com.selrevel.refactor.selrevel.profile.userflickz.UserMisabexProfileFragment

class ProfileScrollListener(private val fragment: UserMisabexProfileFragment) : RecyclerView.OnScrollListener() {


    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Reached the bottom: load the next items.
        if (!recyclerView.canScrollVertically(0)) {
            val data = fragment.viewModel.getMisabex()
            val viewLifecycleOwner = fragment.viewLifecycleOwner
            // A new observer is added on each such state change, tied to the view lifecycle so
            // LiveData drops it when the view is destroyed.
            data.observe(viewLifecycleOwner, UserMisabexItemsObserver(fragment))
        }
    }

}
