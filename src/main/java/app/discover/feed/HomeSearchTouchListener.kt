/*
 * Turns a touch-down on the home search view into opening search: it forces the soft keyboard,
 * calls the view model's onScrollEnd callback and focuses the search input. When canLoadMore is
 * set, it first shows the search content; otherwise the other steps run only while pageCount is 0.
 * Returning true consumes the touch, and every other event or case returns false, so the touch is
 * not consumed.
 */
package app.discover.feed

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeFragment

class HomeSearchTouchListener(val fragment: DiscoverHomeFragment) : View.OnTouchListener {

    companion object {
        /**
         * This is the true value returned whenever the touch is consumed.
         */
        private const val initialState = true
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (fragment.viewModel.canLoadMore) {
                fragment.showSearchContent()
                (fragment.requireContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                    InputMethodManager.SHOW_FORCED,
                    0
                )
                fragment.viewModel.onScrollEnd?.invoke()
                fragment.binding.searchInput.requestFocus()
                return Companion.initialState
            } else {
                // For example, canLoadMore false with pageCount 2 returns false with no keyboard
                // or focus change.
                if (fragment.viewModel.pageCount == 0) {
                    fragment.viewModel.onScrollEnd?.invoke()
                    (fragment.requireActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                        InputMethodManager.SHOW_FORCED,
                        0
                    )
                    fragment.binding.searchInput.requestFocus()
                    return Companion.initialState
                } else {
                    return false
                }
            }
        } else {
            return false
        }
    }
}
