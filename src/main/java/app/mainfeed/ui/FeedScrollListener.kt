/*
 * On every scroll it hands video playback to the fragment, then asks the fragment's view model for
 * the next page when the list nears its end, a further page exists and none is loading.
 */
package app.mainfeed.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrevel.refactor.mainfeed.MainFeedFragment

class FeedScrollListener(
    private val fragment: MainFeedFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        super.onScrolled(recyclerView, dx, dy)

        fragment.manageVideoPlayback(fragment.binding.feedList)

        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        // Holds the total item count, not only the visible ones: with 20 items, last visible
        // position 15 triggers a load (20 <= 20) and 14 does not.
        val visibleItemCount = layoutManager.itemCount
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

        // Load the next page once the list is within five items of its end.
        if (visibleItemCount <= lastVisiblePosition + 5) {
            fragment.mainFeedViewModel.run {
                // onScrolled fires many times per scroll, so this guard keeps one page request at
                // a time; a null loading value also blocks the load.
                if (!nextPageToken.isNullOrEmpty() && isFeedLoading.value == false) {
                    loadPosts(true)
                }
            }
        }
    }
}
