/*
 * Mirrors a Boolean loading flag onto the edit activity's loadingDialog: true shows the dialog and
 * false dismisses it.
 */
package app.misabex.edit.listeners;

import android.app.Dialog;

import com.selrevel.refactor.misabex.edit.EditMisabexActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingStateObserver implements Observer<Boolean> {
    public final EditMisabexActivity activity;

    public LoadingStateObserver(EditMisabexActivity editMisabexActivity) {
        this.activity = editMisabexActivity;
    }

    @Override
    public final void onChanged(Boolean bool) {
        Dialog dialogToDismiss;
        Dialog dialogToShow;
        EditMisabexActivity editMisabexActivity = this.activity;
        Intrinsics.checkNotNullParameter(editMisabexActivity, "this$0");
        // A null flag fails this check and throws before either dialog call.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            dialogToShow = editMisabexActivity.loadingDialog;
            if (dialogToShow != null) {
                dialogToShow.show();
                // Returning here keeps a dialog that was just shown from being dismissed by the
                // code below.
                return;
            } else {
                // An unset loadingDialog throws UninitializedPropertyAccessException in either
                // branch, so the dialog must be assigned before the first flag arrives.
                Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                throw null;
            }
        }
        dialogToDismiss = editMisabexActivity.loadingDialog;
        if (dialogToDismiss != null) {
            dialogToDismiss.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
            throw null;
        }
    }
}
