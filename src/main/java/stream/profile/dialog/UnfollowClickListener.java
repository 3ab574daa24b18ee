/*
 * On click, asks the sheet's view model to unfollow the user given by sheetMode and leaves the
 * sheet open. It is the counterpart of the follow listener.
 */
package stream.profile.dialog;


import android.view.View;

import com.selrevel.refactor.stream.dialogs.StreamUserProfileBottomSheet;
import com.selrevel.refactor.stream.viewmodels.StreamUserProfileViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class UnfollowClickListener implements View.OnClickListener {
    public final StreamUserProfileBottomSheet sheet;

    @Override
    public final void onClick(View view) {
        StreamUserProfileBottomSheet sheet = this.sheet;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        StreamUserProfileViewModel model = sheet.getViewModel();
        int sheetMode = sheet.sheetMode;
        // Throws NullPointerException when getViewModel returned null, so unFollowUser is never
        // reached with a null model.
        Objects.requireNonNull(model);
        model.unFollowUser(sheetMode);
    }

    public UnfollowClickListener(StreamUserProfileBottomSheet sheet) {
        this.sheet = sheet;
    }
}
