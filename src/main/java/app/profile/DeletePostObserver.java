/*
 * Reacts to a delete-post result on the profile screen. For ordinal 0 it slides the tabs to the
 * view model's current page index, dismisses the dialog and calls the fragment's onResume
 * directly. For ordinal 1 it dismisses the dialog and logs the message as an error.
 */
package app.profile;

import androidx.lifecycle.Observer;

import android.util.Log;

import com.selrevel.networking.model.ApiResource;
import com.selrevel.refactor.profile.ProfileFragment;
import com.selrevel.refactor.profile.ProfileViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DeletePostObserver implements Observer<Object> {
    public final ProfileFragment fragment;

    public DeletePostObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        ProfileFragment fragment = this.fragment;
        ApiResource apiState = (ApiResource) t;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int ordinal = apiState.getStatus().ordinal();
        if (ordinal == 0) {
            ProfileViewModel viewModel = fragment.getProfileViewModel();
            fragment.slideTabToPosition(viewModel.getPageIndex(), "deletePost.observe{} with position = " + viewModel.getPageIndex());
            fragment.dismissDialog();
            fragment.onResume();
        } else if (ordinal == 1) {
            fragment.dismissDialog();
            String TAG2 = ProfileFragment.TAG;
            String message = apiState.getMessage();
            // A null message is logged as an empty string. Any other status makes no call at all.
            Log.e(TAG2, message != null ? message : "");
        }
    }

}
