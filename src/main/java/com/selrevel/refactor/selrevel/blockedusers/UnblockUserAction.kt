/*
 * A callable that, when invoked, shows a dialog naming the unblocked username with an OK button.
 * Clicking that button goes to UnblockUserClickListener with the list position.
 */
package com.selrevel.refactor.selrevel.blockedusers

import app.dialog.Dialogs
import app.blockedusers.UnblockUserClickListener
import com.selrevel.R

internal class UnblockUserAction(
    private val activity: BlockedUsersActivity,
    private val position: Int,
    private val username: String
) :
    () -> Unit {
    override fun invoke() {
        BlockedUsersActivity.DEFAULT_POSITION.let {
            // The new dialog replaces the activity's alertDialog before it is shown, so that field
            // refers to the dialog now on screen.
            activity.alertDialog = Dialogs.createUsernameAlertDialog(
                activity,
                title = activity.getString(R.string.unblocked_users_title),
                messageFirstPart = "",
                username = username,
                messageSecondPart = activity.getString(R.string.unblocked_users_alert_description_last),
                positiveText = activity.getString(R.string.blocked_users_alert_ok),
                listener = UnblockUserClickListener(activity, position)
            )

            activity.alertDialog.show()
        }
    }
}
