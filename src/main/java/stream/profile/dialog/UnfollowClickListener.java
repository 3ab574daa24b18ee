package stream.profile.dialog;

import a0.q.t.a.s.n.d1.n;

import android.view.View;

import com.selrevel.refactor.stream.dialogs.StreamUserProfileBottomSheet;
import com.selrevel.refactor.stream.viewmodels.StreamUserProfileViewModel;
import com.selrevel.refactor.stream.viewmodels.StreamUserProfileViewModel$unFollowUser$1;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the view model's unfollow coroutine with the sheet's mode at click time. It returns at
 * once and does not wait for the request or update views itself.
 */
public final class UnfollowClickListener implements View.OnClickListener {
    public final StreamUserProfileBottomSheet sheet;

    @Override
    public final void onClick(View view) {
        StreamUserProfileBottomSheet sheet = this.sheet;
        int defaultValue = StreamUserProfileBottomSheet.defaultValue;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        StreamUserProfileViewModel model = sheet.getViewModel();
        int sheetMode = sheet.sheetMode;
        Objects.requireNonNull(model);
        n.B0(r.r.a.j(model), null, null, new StreamUserProfileViewModel$unFollowUser$1(model, sheetMode, null), 3, null);
    }

    public UnfollowClickListener(StreamUserProfileBottomSheet sheet) {
        this.sheet = sheet;
    }
}
