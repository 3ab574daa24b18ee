package app.share.ui;

import android.view.View;

import com.selrevel.refactor.selrevel.share.ShareActivity;
import com.selrevel.refactor.selrevel.share.ShareViewModel;
import com.selrevel.refactor.selrevel.share.ShareViewModel$shareDm2$1;

import a0.l.b.Intrinsics;
import a0.q.t.a.s.n.d1.BuildersKt;
import r.r.ViewModelKt;

public final class ShareButtonClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareButtonClickListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public final void onClick(View view) {
        ShareActivity shareActivity = this.activity;
        ShareActivity.Companion companion = ShareActivity.companion;
        Intrinsics.i(shareActivity, "this$0");
        ShareViewModel viewModel = shareActivity.getViewModel();
        // With targetId 0 the share is never launched. Only the first status is posted and the
        // method returns.
        if (viewModel.targetId == 0) {
            viewModel.mutableShareStatus.m(new ShareOptions(true, false, null, null, 14));
            return;
        }
        // This status is posted before the shareDm2 job is launched.
        viewModel.mutableShareStatus.m(new ShareOptions(false, true, null, null, 13));
        BuildersKt.B0(ViewModelKt.j(viewModel), null, null, new ShareViewModel$shareDm2$1(viewModel, null), 3, null);
    }
}
