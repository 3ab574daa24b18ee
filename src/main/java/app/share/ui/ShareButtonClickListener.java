/*
 * Handles the share button. When the view model has no target id (0), it posts ShareOptions(true,
 * false, null, null) and stops. Otherwise it posts ShareOptions(false, true, null, null) and
 * starts shareDm2.
 */
package app.share.ui;

import android.view.View;

import com.selrevel.refactor.selrevel.share.ShareActivity;
import com.selrevel.refactor.selrevel.share.ShareViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ShareButtonClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareButtonClickListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public final void onClick(View view) {
        ShareActivity shareActivity = this.activity;
        Intrinsics.checkNotNullParameter(shareActivity, "this$0");
        ShareViewModel viewModel = shareActivity.getViewModel();
        if (viewModel.getTargetId() == 0) {
            // Without a target, no share call is made; only the status observers react.
            viewModel.getMutableShareStatus().setValue(new ShareOptions(true, false, null, null));
            return;
        }
        // The status is set before shareDm2 so that observers see the new state before the share
        // call starts.
        viewModel.getMutableShareStatus().setValue(new ShareOptions(false, true, null, null));
        viewModel.shareDm2();
    }
}
