/*
 * Applies a confirmed role change from ChangeRoleDialog: it asks the users view model to give the
 * dialog's user the captured role, passing the dialog's list position, and then dismisses the
 * dialog. UsersRoleOptionCheckedListener creates it with role 1 behind the transfer-leadership
 * prompt.
 */
package app.camp.users.listeners;

import android.content.DialogInterface;

import com.selrevel.refactor.ixnenor.camp.detail.tabs.users.ChangeRoleDialog;
import com.selrevel.refactor.ixnenor.camp.detail.tabs.users.UsersCampViewModel;

public final class ChangeRoleConfirmListener implements DialogInterface.OnClickListener {

    public final ChangeRoleDialog dialog;
    public final int role;

    public ChangeRoleConfirmListener(ChangeRoleDialog changeRoleDialog, int role) {
        this.dialog = changeRoleDialog;
        this.role = role;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ChangeRoleDialog changeRoleDialog = this.dialog;
        int role = this.role;
        UsersCampViewModel usersCampViewModel = changeRoleDialog.getUsersCampViewModel();
        usersCampViewModel.changeRoleInCamp(changeRoleDialog.getUser().getData().getId(), role, changeRoleDialog.getPosition());
        changeRoleDialog.dismiss();
    }
}
