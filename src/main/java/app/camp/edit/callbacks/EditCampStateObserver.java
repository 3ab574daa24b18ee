/*
 * Reacts to each edit-camp UI state from the view model's LiveData and drives the fragment's
 * dialogs and navigation. Loading opens a progress dialog and stores it on the fragment. Success
 * and Error first dismiss that stored dialog; Success then passes the fragment's navigation
 * controller to JsonParser.goBackIfPresent, and Error shows a confirm dialog. The fragment's
 * loading-dialog property is the state that links the Loading branch to the two later ones, so a
 * dismissal can only happen if Loading came first.
 */
package app.camp.edit.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.chat.listeners.JsonParser;
import app.dialog.Dialogs;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.camp.edit.EditCampFragment;
import com.selrevel.refactor.ixnenor.camp.edit.EditCampViewModel;

import androidx.appcompat.app.AlertDialog;

public final class EditCampStateObserver implements Observer {
    public final /* synthetic */ EditCampFragment fragment;

    public EditCampStateObserver(EditCampFragment editCampFragment) {
        this.fragment = editCampFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        // The cast assumes the LiveData only ever carries UiState2 values; any other type throws
        // ClassCastException here.
        EditCampViewModel.UiState2 uiState = (EditCampViewModel.UiState2) o;
        EditCampFragment editCampFragment = this.fragment;
        Intrinsics.checkNotNullParameter(editCampFragment, "this$0");
        if (uiState instanceof EditCampViewModel.UiState2.Loading) {
            Context requireContext = editCampFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            String string = editCampFragment.getResources().getString(R.string.loading);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.loading)");
            // The new dialog replaces whatever the fragment held before, so only the most recent
            // progress dialog can be dismissed later.
            editCampFragment.setLoadingDialog(Dialogs.DialogFactory.showProgressDialog(requireContext, string, ""));
        } else if (uiState instanceof EditCampViewModel.UiState2.Success) {
            // This is null when Success arrives without an earlier Loading, so the check avoids a
            // crash in that case.
            AlertDialog loadingDialog = editCampFragment.getLoadingDialog();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            JsonParser.goBackIfPresent(NavHostFragment.findNavController(editCampFragment));
        } else if (uiState instanceof EditCampViewModel.UiState2.Error) {
            AlertDialog loadingDialog = editCampFragment.getLoadingDialog();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            FragmentActivity requireActivity = editCampFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            // Every Error shows the same name-taken title and description; nothing is read from
            // the Error state itself.
            String title = editCampFragment.requireContext().getString(R.string.camp_name_taken_title);
            Intrinsics.checkNotNullExpressionValue(title, "requireContext().getStri\u2026ng.camp_name_taken_title)");
            String description = editCampFragment.requireContext().getString(R.string.camp_name_taken_description);
            Intrinsics.checkNotNullExpressionValue(description, "requireContext().getStri\u2026p_name_taken_description)");
            String okText = editCampFragment.getString(R.string.alert_dialog_ok);
            Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.alert_dialog_ok)");
            // Both button listeners have empty onClick bodies, so no navigation happens from this
            // dialog and the user remains on the edit screen.
            Dialogs.DialogFactory.createConfirmDialog(requireActivity, title, description, okText, "", null, EditCampDialogIgnoreListener.INSTANCE, EditCampDialogDismissListener.INSTANCE).show();
        }
        // Idle is written back after every other state (not after Idle itself: that would write
        // Idle again without end). Loading, Success and Error therefore act as one-shot events and
        // are not handled again for the same value.
        if (!(uiState instanceof EditCampViewModel.UiState2.Idle)) {
            editCampFragment.getViewModel().getUiState().setValue(EditCampViewModel.UiState2.Idle.INSTANCE);
        }
    }
}
