/*
 * Maps each ShareOptions emission onto ShareActivity. When visible is set, it opens a loading
 * progress dialog; otherwise it dismisses a showing one. It then disables the action button while
 * visible, turns label and badgeCount into toasts, and finishes the activity when enabled is set.
 * The dialog step runs first; the remaining steps need binding and throw when it is null.
 */
package app.share.ui;

import com.selrevel.R;
import com.selrevel.refactor.selrevel.share.ShareActivity;

import kotlin.jvm.internal.Intrinsics;
import app.databinding.SearchListBinding3;
import app.dialog.Dialogs;
import app.ixnenor.profile.LantaRenDialogsKt;
import androidx.lifecycle.Observer;

public final class ShareActivityStateObserver implements Observer<ShareOptions> {
    public final ShareActivity activity;

    public ShareActivityStateObserver(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public final void onChanged(ShareOptions shareOptions) {
        ShareActivity shareActivity = this.activity;
        ShareOptions shareOptions2 = shareOptions;
        Intrinsics.checkNotNullParameter(shareActivity, "this$0");
        if (shareOptions2.getVisible()) {
                        String string = shareActivity.getString(R.string.loading);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.loading)");
            // Each visible emission creates a new dialog and stores it in place of the previous
            // one.
            shareActivity.setAlertDialog(Dialogs.DialogFactory.showProgressDialog(shareActivity, string, ""));
        } else if (shareActivity.getAlertDialog().isShowing()) {
            shareActivity.getAlertDialog().dismiss();
        }
        SearchListBinding3 searchListBinding3 = shareActivity.binding;
        if (searchListBinding3 != null) {
            // The button is usable only while the loading state is off.
            searchListBinding3.actionButton.setEnabled(!shareOptions2.getVisible());
            String str = shareOptions2.getLabel();
            if (str != null) {
                // The label is inserted into the type_shared string before being shown.
                LantaRenDialogsKt.showToast(shareActivity, shareActivity.getString(R.string.type_shared, str));
            }
            Integer num = shareOptions2.getBadgeCount();
            if (num != null) {
                // badgeCount is passed as a resource id to showToastFromResource, not displayed as
                // a number.
                LantaRenDialogsKt.showToastFromResource(shareActivity, num.intValue());
            }
            if (shareOptions2.getEnabled()) {
                // Finishing comes last, after any toasts have been requested.
                shareActivity.finish();
                return;
            }
            return;
        }
        // Reached only when binding is null. The dialog step above has already run by this point.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
