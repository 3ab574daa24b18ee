/*
 * On click it opens stories through the fragment and then sets the view model's
 * isBottomSheetExpanded to false.
 */
package app.profile;

import android.view.View;

import com.selrevel.refactor.profile.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ResetStateClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ResetStateClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.openStories();
        // The flag is reset only after openStories returns, so anything reading it sees false only
        // after stories have been opened.
        this$0.getProfileViewModel().isBottomSheetExpanded().setValue(Boolean.FALSE);
    }
}
