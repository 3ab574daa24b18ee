package app.blockedusers

import androidx.lifecycle.Observer
import com.selrevel.core.models.User
import app.blockedusers2.BlockedUsersAdapter
import com.selrevel.refactor.selrevel.blockedusers.BlockedUsersActivity

class BlockedUsersObserver(private val activity: BlockedUsersActivity): Observer<Any> {
    override fun onChanged(t: Any) {
        val adapter = activity.binding.blockedUsersList.adapter as BlockedUsersAdapter
        val users = activity.viewModel.blockedUserList.value as ArrayList<User>
        // Appends rather than replaces, so each emission adds users after those already listed.
        adapter.users.addAll(users)
        adapter.notifyDataSetChanged()
    }
}
