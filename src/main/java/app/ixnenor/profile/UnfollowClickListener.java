/*
 * Unfollow button handler. It first sets the fragment's follow UI to not-following, then passes
 * the profile's userId to the view model's unFollowUser.
 */
package app.ixnenor.profile;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.selrevel.refactor.ixnenor.profile.DvProfileFragment;
import com.selrevel.refactor.ixnenor.profile.DvProfileViewModel;

import java.util.Objects;

public final class UnfollowClickListener implements View.OnClickListener {

    private final DvProfileFragment fragment;

    public UnfollowClickListener(final DvProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final DvProfileFragment this$0 = this.fragment;
        final int NO_ARG = DvProfileFragment.NO_ARG;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Passing false is the opposite of FollowClickListener's true, so the two handlers drive
        // the same follow UI in opposite directions.
        this$0.updateFollowState(false);
        final DvProfileViewModel dvProfileViewModel = this$0.getDvProfileViewModel();
        final int userId = this$0.getUserId();
        // Throws NullPointerException if the fragment provides no view model.
        Objects.requireNonNull(dvProfileViewModel);
        // Launches the unfollow request in the view model's coroutine scope
        dvProfileViewModel.unFollowUser(userId);
    }
}
