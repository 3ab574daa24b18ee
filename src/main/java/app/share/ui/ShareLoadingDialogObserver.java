package app.share.ui;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.selrevel.R;
import com.selrevel.refactor.selrevel.share.ShareContentConversationFragment;

import a0.l.b.Intrinsics;
import app.dialog.Dialogs;
import r.b.c.AlertDialog;
import r.u.Observer;

/**
 * Mirrors a share status in the fragment. It shows a progress dialog while visible, dismisses it
 * otherwise, and finishes the activity when enabled.
 */
public final class ShareLoadingDialogObserver implements Observer<ShareOptions> {
    public final ShareContentConversationFragment fragment;

    public ShareLoadingDialogObserver(ShareContentConversationFragment shareContentConversationFragment) {
        this.fragment = shareContentConversationFragment;
    }

    @Override
    public final void onChanged(ShareOptions shareOptions) {
        ShareContentConversationFragment shareContentConversationFragment = this.fragment;
        ShareOptions shareOptions2 = shareOptions;
        int i = ShareContentConversationFragment.DEFAULT_SELECTION_COUNT;
        Intrinsics.i(shareContentConversationFragment, "this$0");
        if (shareOptions2.visible) {
            Dialogs.DialogFactory dialogFactory = Dialogs.factory;
            FragmentActivity requireActivity = shareContentConversationFragment.requireActivity();
            Intrinsics.h(requireActivity, "requireActivity()");
            String string = shareContentConversationFragment.getString(R.string.loading);
            Intrinsics.h(string, "getString(R.string.loading)");
            // Each visible state stores a new dialog here, replacing any earlier reference without
            // dismissing it.
            shareContentConversationFragment.appCompatDelegate = dialogFactory.showProgressDialog(requireActivity, string, "");
        } else {
            Dialog dialog = shareContentConversationFragment.appCompatDelegate;
            // With no dialog stored there is nothing to dismiss, so a first non-visible state
            // changes nothing here.
            if (dialog != null) {
                Intrinsics.f(dialog);
                if (dialog.isShowing()) {
                    AlertDialog dialog2 = shareContentConversationFragment.appCompatDelegate;
                    Intrinsics.f(dialog2);
                    dialog2.dismiss();
                }
            }
        }
        // Runs after the dialog step whatever visible is. enabled finishes with RESULT_OK (-1) and
        // an empty intent.
        if (shareOptions2.enabled) {
            Intent intent = new Intent();
            shareContentConversationFragment.requireActivity().setResult(-1, intent);
            shareContentConversationFragment.requireActivity().finish();
        }
    }
}
