package app.profile

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrevel.refactor.profile.ProfileFragment

class ProfileScrollListener(val profileFragment: ProfileFragment) : RecyclerView.OnScrollListener() {
    /**
     * This reads the fragment's posts list rather than the recyclerView argument. It throws if no
     * layout manager is set.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = profileFragment.binding.posts.layoutManager as LinearLayoutManager?

        val lastVisibleItem = layoutManager!!.findLastVisibleItemPosition()
        // The refresh timer restarts only when the last visible item changes, not on every scroll
        // pixel.
        if (profileFragment.selectedPosition != lastVisibleItem) {
            profileFragment.refreshTimer.cancel()
            profileFragment.refreshTimer.start()
            profileFragment.selectedPosition = lastVisibleItem
        }
    }
}
