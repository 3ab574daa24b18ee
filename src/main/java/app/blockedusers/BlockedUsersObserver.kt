package app.blockedusers

import androidx.lifecycle.Observer
import app.blockedusers2.BlockedUsersAdapter
import com.selrevel.refactor.selrevel.blockedusers.BlockedUsersActivity

class BlockedUsersObserver(private val activity: BlockedUsersActivity): Observer<Any> {
    override fun onChanged(t: Any) {
        val adapter = activity.binding.blockedUsersList.adapter as BlockedUsersAdapter
        // The adapter lists the view model's own list, which already holds every page fetched.
        adapter.notifyDataSetChanged()
    }
}
