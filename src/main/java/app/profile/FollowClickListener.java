/*
 * Click handler that fetches the fragment's ProfileViewModel when clicked and passes it to
 * followUser.
 */
package app.profile;

import com.selrevel.refactor.profile.ProfileViewModelFollowUserKt;
import android.view.View;

import com.selrevel.refactor.profile.ProfileFragment;
import com.selrevel.refactor.profile.ProfileViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class FollowClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public FollowClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The view model is looked up on each click rather than held as a field, and the Kotlin
        // check above throws first if the captured fragment is null.
        ProfileViewModel profileViewModel = fragment.getProfileViewModel();
        // The follow runs in the view model's scope. This listener
        // does not update any view itself.
        ProfileViewModelFollowUserKt.followUser(profileViewModel);
    }

}
