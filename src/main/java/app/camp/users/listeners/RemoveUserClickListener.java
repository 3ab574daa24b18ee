/*
 * Asks for confirmation before removing the user shown in ChangeRoleDialog. The click builds a
 * confirm dialog with remove and cancel texts, wires RemoveUserConfirmListener to the positive
 * button and the shared no-op listener to the negative one, and shows it. Nothing is removed until
 * the positive button is pressed.
 */
package app.camp.users.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog.Dialogs;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.camp.detail.tabs.users.ChangeRoleDialog;

public final class RemoveUserClickListener implements View.OnClickListener {

    public final ChangeRoleDialog dialog;

    public RemoveUserClickListener(ChangeRoleDialog changeRoleDialog) {
        this.dialog = changeRoleDialog;
    }

    @Override
    public final void onClick(View view) {
        ChangeRoleDialog changeRoleDialog = this.dialog;
                // requireActivity and requireContext throw IllegalStateException if the dialog
                // fragment is detached at click time.
                FragmentActivity activity = changeRoleDialog.requireActivity();
        String title = changeRoleDialog.requireContext().getString(R.string.remove_user_title);
        String description = changeRoleDialog.requireContext().getString(R.string.remove_user_description);
        String positiveText = changeRoleDialog.getString(R.string.remove);
        String negativeText = changeRoleDialog.getString(R.string.cancel);
        // A new confirm listener is made on each click because it captures this dialog, while the
        // stateless negative listener is one shared instance.
        RemoveUserConfirmListener positiveAction = new RemoveUserConfirmListener(changeRoleDialog);
        RemoveUserNoOpListener onNegativeActionButtonClick = RemoveUserNoOpListener.instance;
        // mask 32: the sixth argument takes its default value
        Dialogs.DialogFactory.createConfirmDialog(activity, title, description, positiveText, negativeText, null, positiveAction, onNegativeActionButtonClick).show();
    }
}
