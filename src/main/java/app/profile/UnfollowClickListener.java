/*
 * On click, starts a coroutine in the fragment's ProfileViewModel scope that calls
 * sendUnfollowUser with that view model.
 */
package app.profile;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import com.selrevel.refactor.profile.SendUnfollowUserKt;
import androidx.lifecycle.ViewModelKt;
import android.view.View;

import com.selrevel.refactor.profile.ProfileFragment;
import com.selrevel.refactor.profile.ProfileViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class UnfollowClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public UnfollowClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ProfileViewModel profileViewModel = fragment.getProfileViewModel();
        // The unfollow runs in the view model's scope. This
        // listener does not update any view itself.
        BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> SendUnfollowUserKt.sendUnfollowUser(profileViewModel, continuation));
    }

}
