/*
 * On a swipe-to-refresh, empties the invite list and asks the fragment's view model to load it
 * again.
 */
package app.ixnenor.invitepeople

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ixnenor.roomusers.UserAdapter
import com.selrevel.refactor.ixnenor.invitepeople.InviteFriendsFragment

class InviteFriendsRefreshListener(private val fragment: InviteFriendsFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // The cast throws if the list's adapter is not a UserAdapter.
        val adapter = fragment.binding.list.adapter as UserAdapter
        adapter.clearUsers()
        fragment.inviteViewModel.getData("", true, fragment.getSearchId())
    }
}
