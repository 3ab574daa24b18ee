/*
 * Drives the loading dialog and completion of the share screen from each ShareOptions value. A
 * visible value shows a progress dialog with the loading string and stores it on the fragment. A
 * value that is not visible dismisses the stored dialog if it is showing. Separately, an enabled
 * value finishes the activity with RESULT_OK.
 */
package app.share.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.dialog.Dialogs;

import com.selrevel.R;
import com.selrevel.refactor.selrevel.share.ShareContentUserFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ShareUserStateObserver implements Observer {
    public final ShareContentUserFragment fragment;

    @Override
    public final void onChanged(Object value) {
        // The value must be a ShareOptions, or the cast throws.
        ShareOptions shareOptions = (ShareOptions) value;
        ShareContentUserFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (shareOptions.getVisible()) {
            Dialogs.DialogFactory dialogFactory = Dialogs.DialogFactory;
            FragmentActivity activity = fragment.getActivity();

            if (activity == null) {
                // requireActivity throws IllegalStateException when there is no activity, so this
                // fallback never yields null.
                activity = fragment.requireActivity();
            }
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: requireActivity()");
            String string = fragment.getString(R.string.loading);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.loading)");
            // The dialog is stored on the fragment so that a later value that is not visible can
            // find and dismiss it.
            fragment.setAlertDialog(dialogFactory.showProgressDialog(activity, string, ""));
        } else {
            Dialog progressDialog = fragment.getAlertDialog();

            // With no stored dialog, for example before any visible value, nothing is dismissed.
            if (progressDialog != null) {
                Intrinsics.checkNotNull(progressDialog);
                if (progressDialog.isShowing()) {
                    Dialog shownDialog = fragment.getAlertDialog();
                    Intrinsics.checkNotNull(shownDialog);
                    shownDialog.dismiss();
                }
            }
        }
        // Checked whether or not the dialog was shown; RESULT_OK goes with an empty intent.
        if (shareOptions.getEnabled()) {
            Intent intent = new Intent();
            // A value that is both visible and enabled shows the dialog and finishes the activity
            // in the same call.
            fragment.requireActivity().setResult(Activity.RESULT_OK, intent);
            fragment.requireActivity().finish();
        }
    }

    public ShareUserStateObserver(ShareContentUserFragment shareContentUserFragment) {
        this.fragment = shareContentUserFragment;
    }
}
