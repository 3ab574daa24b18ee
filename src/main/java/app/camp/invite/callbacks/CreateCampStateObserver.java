/*
 * Handles each create-camp UI state that the invite screen sees. Loading shows a progress dialog
 * and keeps it on the fragment. Success dismisses that dialog and navigates to the new camp's
 * detail screen, passing the camp's id and the Camp object. Error dismisses it and shows a
 * name-taken confirm dialog, whose listeners either go back or do nothing. After any of these
 * three states the view model's resetState is called, so the same event is not handled twice; any
 * other state returns early and leaves the view model unchanged.
 */
package app.camp.invite.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.chat.listeners.JsonParser;
import app.dialog.Dialogs;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.camp.create.CreateCampViewModel;
import com.selrevel.refactor.ixnenor.camp.inviteuserfromcreation.InviteCampFragment;
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Camp;

import androidx.appcompat.app.AlertDialog;
import app.main.ui.ixnenor.camp.invite.ActionInviteFragmentToCampDetailFragment;

public final class CreateCampStateObserver implements Observer {
    public final /* synthetic */ InviteCampFragment fragment;

    public CreateCampStateObserver(InviteCampFragment inviteCampFragment) {
        this.fragment = inviteCampFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        CreateCampViewModel.UiState2 uiState = (CreateCampViewModel.UiState2) o;
        InviteCampFragment inviteCampFragment = this.fragment;
        Intrinsics.checkNotNullParameter(inviteCampFragment, "this$0");
        if (uiState instanceof CreateCampViewModel.UiState2.Loading) {
            Context requireContext = inviteCampFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            String string = inviteCampFragment.getResources().getString(R.string.loading);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.loading)");
            inviteCampFragment.setLoadingDialog(Dialogs.DialogFactory.showProgressDialog(requireContext, string, ""));
        } else if (uiState instanceof CreateCampViewModel.UiState2.Success) {
            AlertDialog loadingDialog = inviteCampFragment.getLoadingDialog();
            // This is null when no Loading state came before, so the dismissal is skipped in that
            // case.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            Camp camp = ((CreateCampViewModel.UiState2.Success) uiState).getResponse();
            NavController navController = NavHostFragment.findNavController(inviteCampFragment);
            // The id is read from the response and passed alongside the whole Camp, with false as
            // the action's third argument.
            int id = camp.getId();
            JsonParser.navigateIfPresent(navController, new ActionInviteFragmentToCampDetailFragment(id, camp, false));
        } else if (uiState instanceof CreateCampViewModel.UiState2.Error) {
            AlertDialog loadingDialog = inviteCampFragment.getLoadingDialog();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            String title = inviteCampFragment.getString(R.string.camp_name_taken_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.camp_name_taken_title)");
            String description = inviteCampFragment.getString(R.string.camp_name_taken_description);
            Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.camp_name_taken_description)");
            FragmentActivity requireActivity = inviteCampFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            String okText = inviteCampFragment.getString(R.string.alert_dialog_ok);
            Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.alert_dialog_ok)");
            // InviteCampPopBackListener is built with this fragment so that its click can navigate
            // back from it; the other listener is a shared no-op.
            Dialogs.DialogFactory.createConfirmDialog(requireActivity, title, description, okText, "", null, new InviteCampPopBackListener(inviteCampFragment), InviteCampDialogNoOpListener.INSTANCE).show();
        } else {
            // Returning early skips resetState, so an idle or unrecognised state is never reset
            // here.
            return;
        }
        // This runs only after Loading, Success or Error has been handled.
        inviteCampFragment.getCreateCampViewModel().resetState();
    }
}
