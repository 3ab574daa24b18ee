/*
 * Chooses one of three actions from the view model's isUnblocked and isBlocked live data values
 * when clicked.
 */
package app.profile;

import android.view.View;

import com.selrevel.refactor.profile.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileToggleClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileToggleClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // areEqual treats an unset (null) value as matching neither TRUE nor FALSE. If both are
        // TRUE, the bottom sheet expands. If unblocked is FALSE and blocked is TRUE, stories open.
        // If unblocked is TRUE and blocked is FALSE, scroll streams open. If both are FALSE or
        // either is null, nothing happens.
        if (Intrinsics.areEqual(fragment.getProfileViewModel().isUnblocked().getValue(), Boolean.TRUE) && Intrinsics.areEqual(fragment.getProfileViewModel().isBlocked().getValue(), Boolean.TRUE)) {
            fragment.getProfileViewModel().isBottomSheetExpanded().setValue(Boolean.TRUE);
        } else if (Intrinsics.areEqual(fragment.getProfileViewModel().isUnblocked().getValue(), Boolean.FALSE) && Intrinsics.areEqual(fragment.getProfileViewModel().isBlocked().getValue(), Boolean.TRUE)) {
            fragment.openStories();
        } else if (Intrinsics.areEqual(fragment.getProfileViewModel().isUnblocked().getValue(), Boolean.TRUE) && Intrinsics.areEqual(fragment.getProfileViewModel().isBlocked().getValue(), Boolean.FALSE)) {
            fragment.openScrollStreams();
        }
    }
}
