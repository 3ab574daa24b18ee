/*
 * Acts on a role picked in ChangeRoleDialog's radio group, with the checked button's role id
 * choosing the path. Role 1 opens a transfer-leadership confirmation whose positive button applies
 * the change through ChangeRoleConfirmListener. Role 2 sends the dialog's user an invite for that
 * role, and role 3 changes the role at once. Roles 2 and 3 dismiss the dialog straight away, role
 * 1 leaves it open until confirmed, and other ids do nothing.
 */
package app.camp.users.listeners;


import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;

import app.dialog.Dialogs;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.camp.detail.tabs.users.ChangeRoleDialog;
import com.selrevel.refactor.ixnenor.camp.detail.tabs.users.UsersCampViewModel;
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.InviteRequest;
import kotlin.collections.CollectionsKt;

public final class UsersRoleOptionCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final View view;
    public final ChangeRoleDialog dialog;

    public UsersRoleOptionCheckedListener(View view, ChangeRoleDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View rootView = this.view;
        ChangeRoleDialog changeRoleDialog = this.dialog;
        // The id is taken from the group's current checked button rather than the checkedId
        // argument, and the button is looked up from the dialog's root view.
        RadioButton radioButton = (RadioButton) rootView.findViewById(group.getCheckedRadioButtonId());
        // Each role option carries its role id as the button's imeActionId.
        int role = radioButton.getImeActionId();
        switch (role) {
            case 1: {
                                FragmentActivity activity = changeRoleDialog.requireActivity();
                String title = changeRoleDialog.requireContext().getString(R.string.transfer_leadership_title);
                String description = changeRoleDialog.requireContext().getString(R.string.transfer_leadership_description);
                String positiveText = changeRoleDialog.getString(R.string.transfer);
                String negativeText = changeRoleDialog.getString(R.string.cancel);
                // The captured role, always 1 on this path, is what ChangeRoleConfirmListener
                // applies once the user confirms.
                ChangeRoleConfirmListener positiveAction = new ChangeRoleConfirmListener(changeRoleDialog, role);
                DialogInterface.OnClickListener onNegativeActionButtonClick = ChangeRoleNoOpListener.instance;
                // mask 32: the sixth argument takes its default value
                Dialogs.DialogFactory.createConfirmDialog(activity, title, description, positiveText, negativeText, null, positiveAction, onNegativeActionButtonClick).show();
                // Returning here skips the dismiss, so ChangeRoleDialog stays open under the
                // confirmation until ChangeRoleConfirmListener dismisses it.
                return;
            }
            case 2: {
                // The request carries the chosen role and a one-element id list holding just this
                // dialog's user, and it is sent for the dialog's camp.
                InviteRequest inviteRequest = new InviteRequest(role, CollectionsKt.arrayListOf(changeRoleDialog.getUser().getData().getId()));
                UsersCampViewModel usersCampViewModel = changeRoleDialog.getUsersCampViewModel();
                usersCampViewModel.inviteUser(changeRoleDialog.getCamp().getId(), inviteRequest);
                break;
            }
            case 3: {
                UsersCampViewModel usersCampViewModel = changeRoleDialog.getUsersCampViewModel();
                // Role 3 needs no confirmation: the change is requested at once with the user's
                // list position, and the dialog is then dismissed.
                usersCampViewModel.changeRoleInCamp(changeRoleDialog.getUser().getData().getId(), role, changeRoleDialog.getPosition());
                break;
            }
            default:
                // Any other id returns without dismissing, leaving the dialog open with the new
                // selection.
                return;
        }
        changeRoleDialog.dismiss();
    }
}
