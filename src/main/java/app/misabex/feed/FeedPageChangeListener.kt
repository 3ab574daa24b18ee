/*
 * Keeps the feed in step with the swiped page. It hides the comments sheet unless comments are
 * meant to show, records the page index in the view model, and swaps in a comments fragment bound
 * to that page's item.
 */
package app.misabex.feed

import androidx.fragment.app.commitNow
import androidx.viewpager2.widget.ViewPager2
import com.selrevel.R
import com.selrevel.refactor.comments.CommentsFragment
import com.selrevel.refactor.misabex.feed.MisabexFeedFragment
import com.selrevel.ui.base.ApplicationState
import com.google.android.material.bottomsheet.BottomSheetBehavior

class FeedPageChangeListener(private val feedFragment: MisabexFeedFragment) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        // Hides the bottom sheet when the user swipes to another page
        if (!feedFragment.isShowComments)
            feedFragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        // Other listeners read loveCount as the current item index when deleting or advancing.
        feedFragment.feedViewModel.loveCount.value = position

        /**
         * Initializes and sets the comments fragment as soon as we swipe.
         */
        feedFragment.requireActivity().supportFragmentManager
            .commitNow {
                setReorderingAllowed(true)
                // commitNow runs the transaction synchronously; if position is past the end of the
                // items, the replace is skipped and only the stack trace is logged.
                try {
                    replace(
                        R.id.fragment_container_view,
                        CommentsFragment.newInstance(
                            contentType = "MISABEX",
                            commentId = feedFragment.feedViewModel.items[position].id,
                            isOwner = (feedFragment.feedViewModel.items[position].user.id == ApplicationState.instance.preferences.user.userId),
                            userPostId = feedFragment.feedViewModel.items[position].user.id
                        )
                    )
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
    }
}
