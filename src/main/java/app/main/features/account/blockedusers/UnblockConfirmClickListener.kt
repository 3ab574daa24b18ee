/*
 * Turns the unblock dialog's confirmation into a coroutine on the blocked-users view model, which
 * calls deleteBlockedUser with an UnblockUserAction built from the same activity, user id and
 * name.
 */
package app.main.features.account.blockedusers

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.selrevel.refactor.selrevel.blockedusers.BlockedUsersActivity
import com.selrevel.refactor.selrevel.blockedusers.UnblockUserAction
import com.selrevel.refactor.selrevel.blockedusers.deleteBlockedUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Confirm button of the unblock dialog: deletes the blocked user, then shows the "unblocked"
 * message for that user.
 */
class UnblockConfirmClickListener(
    private val activity: BlockedUsersActivity,
    private val userId: Int,
    private val username: String
) : DialogInterface.OnClickListener {

    /**
     * The dialog and button index are ignored, so every button this listener is set on starts the
     * unblock.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val viewModel = activity.viewModel
        // Tied to viewModelScope rather than the activity, so the work is cancelled only when the
        // view model is cleared; Dispatchers.Main starts it on the main thread.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            deleteBlockedUser(viewModel, userId, UnblockUserAction(activity, userId, username))
        }
    }
}
