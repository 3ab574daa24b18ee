package app.camp.users.listeners;

import a0.q.t.a.s.n.d1.n;

import android.content.DialogInterface;

import com.selrevel.refactor.ixnenor.camp.detail.tabs.users.ChangeRoleDialog;
import com.selrevel.refactor.ixnenor.camp.detail.tabs.users.UsersCampViewModel;
import com.selrevel.refactor.ixnenor.camp.detail.tabs.users.UsersCampViewModel$removeUser$1;

/**
 * Confirm button of the remove-user dialog. Removal starts with camp id, user id and list
 * position, and ChangeRoleDialog is dismissed right away without waiting for the result.
 */
public final class RemoveUserConfirmListener implements DialogInterface.OnClickListener {

    public final ChangeRoleDialog dialog;

    public RemoveUserConfirmListener(ChangeRoleDialog changeRoleDialog) {
        this.dialog = changeRoleDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ChangeRoleDialog changeRoleDialog = this.dialog;
        UsersCampViewModel usersCampViewModel = changeRoleDialog.getUsersCampViewModel();
        n.B0(r.r.a.j(usersCampViewModel), null, null, new UsersCampViewModel$removeUser$1(usersCampViewModel, changeRoleDialog.camp.getId(), changeRoleDialog.user.getData().getId(), changeRoleDialog.position, null), 3, null);
        changeRoleDialog.dismissDialog(false, false);
    }
}
