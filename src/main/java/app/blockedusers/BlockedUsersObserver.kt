package app.blockedusers

import androidx.lifecycle.Observer
import com.selrevel.core.models.User
import com.selrevel.refactor.selrevel.blockedusers.adapter.BlockedUsersAdapter

class BlockedUsersObserver(private val activity: BlockedUsersActivity): Observer<Any> {
    override fun onChanged(t: Any?) {
        val adapter = activity.binding.blockedUsersList.adapter as BlockedUsersAdapter
        val users = activity.viewModel.users.value as ArrayList<User>
        // Appends rather than replaces, so each emission adds users after those already listed.
        adapter.users.addAll(users)
        adapter.notifyDataSetChanged()
    }
}
