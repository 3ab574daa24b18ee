/*
 * Carries out a confirmed removal by asking the users view model to remove the dialog's user from
 * the dialog's camp, passing the list position, and then dismissing ChangeRoleDialog.
 * UsersCampStateObserver later removes the row at the position carried by SuccessRemoveUser.
 */
package app.camp.users.listeners;


import android.content.DialogInterface;

import com.selrevel.refactor.ixnenor.camp.detail.tabs.users.ChangeRoleDialog;
import com.selrevel.refactor.ixnenor.camp.detail.tabs.users.UsersCampViewModel;

public final class RemoveUserConfirmListener implements DialogInterface.OnClickListener {

    public final ChangeRoleDialog dialog;

    public RemoveUserConfirmListener(ChangeRoleDialog changeRoleDialog) {
        this.dialog = changeRoleDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ChangeRoleDialog changeRoleDialog = this.dialog;
        UsersCampViewModel usersCampViewModel = changeRoleDialog.getUsersCampViewModel();
        usersCampViewModel.removeUser(changeRoleDialog.getCamp().getId(), changeRoleDialog.getUser().getData().getId(), changeRoleDialog.getPosition());
        changeRoleDialog.dismiss();
    }
}
