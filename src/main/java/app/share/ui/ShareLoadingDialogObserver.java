/*
 * Reflects ShareOptions on the conversation fragment. When visible is set, it opens a loading
 * progress dialog and stores it with setAppCompatDelegate. Otherwise it dismisses a stored dialog
 * that is still showing. The enabled step that follows can end the host activity.
 */
package app.share.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.selrevel.R;
import com.selrevel.refactor.selrevel.share.ShareContentConversationFragment;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.Dialogs;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

public final class ShareLoadingDialogObserver implements Observer<ShareOptions> {
    public final ShareContentConversationFragment fragment;

    public ShareLoadingDialogObserver(ShareContentConversationFragment shareContentConversationFragment) {
        this.fragment = shareContentConversationFragment;
    }

    @Override
    public final void onChanged(ShareOptions shareOptions) {
        ShareContentConversationFragment shareContentConversationFragment = this.fragment;
        ShareOptions shareOptions2 = shareOptions;
        Intrinsics.checkNotNullParameter(shareContentConversationFragment, "this$0");
        if (shareOptions2.getVisible()) {
            Dialogs.DialogFactory dialogFactory = Dialogs.DialogFactory;
            // requireActivity throws IllegalStateException when the fragment has no activity, so a
            // visible emission requires the fragment to be attached.
            FragmentActivity requireActivity = shareContentConversationFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            String string = shareContentConversationFragment.getString(R.string.loading);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.loading)");
            // Each visible emission stores a fresh dialog, replacing the previous reference.
            shareContentConversationFragment.setAppCompatDelegate(dialogFactory.showProgressDialog(requireActivity, string, ""));
        } else {
            Dialog dialog = shareContentConversationFragment.getAppCompatDelegate();
            // With no stored dialog there is nothing to dismiss. For example, a first emission
            // with visible false goes straight to the enabled check.
            if (dialog != null) {
                Intrinsics.checkNotNull(dialog);
                if (dialog.isShowing()) {
                    AlertDialog dialog2 = shareContentConversationFragment.getAppCompatDelegate();
                    Intrinsics.checkNotNull(dialog2);
                    dialog2.dismiss();
                }
            }
        }
        // Runs after the dialog step whatever visible is. enabled finishes with RESULT_OK and
        // an empty intent.
        if (shareOptions2.getEnabled()) {
            Intent intent = new Intent();
            // Unlike ShareDialogConfirmListener, this result carries no ShowDialog extra.
            shareContentConversationFragment.requireActivity().setResult(Activity.RESULT_OK, intent);
            shareContentConversationFragment.requireActivity().finish();
        }
    }
}
