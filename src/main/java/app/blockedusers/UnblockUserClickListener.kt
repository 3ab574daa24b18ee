/*
 * Removes an unblocked user from the adapter's two lists when the dialog button is pressed. Each
 * list is searched for the first entry whose userId equals the position given at construction, and
 * the row at that index is reported removed.
 */
package app.blockedusers

import android.content.DialogInterface
import app.blockedusers2.BlockedUsersAdapter
import com.selrevel.refactor.selrevel.blockedusers.BlockedUsersActivity

class UnblockUserClickListener(private val activity: BlockedUsersActivity, private val position: Int):
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val userIdToUnblock = position
        val adapter = activity.binding.blockedUsersList.adapter as BlockedUsersAdapter
        for (holder in adapter.users.withIndex()) {
            if (holder.value.userId == userIdToUnblock) {
                adapter.users.removeAt(holder.index)
                adapter.notifyItemRemoved(holder.index)
                // Leaving the loop straight after removeAt means it never walks the shifted list,
                // and only the first matching entry in each list is removed.
                break
            }
        }

        for (holder in adapter.originalUsers.withIndex()) {
            if (holder.value.userId == userIdToUnblock) {
                adapter.originalUsers.removeAt(holder.index)
                adapter.notifyItemRemoved(holder.index)
                break
            }
        }
    }
}
