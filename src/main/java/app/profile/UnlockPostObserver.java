/*
 * Handles an unlock-post result. Ordinal 0 fetches the single post and the user plan, slides to
 * tab 0 and dismisses the dialog. Ordinal 1 dismisses the dialog and logs the message as an error.
 */
package app.profile;

import androidx.lifecycle.Observer;

import android.util.Log;

import com.selrevel.networking.model.ApiResource;
import com.selrevel.refactor.profile.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class UnlockPostObserver implements Observer<Object> {
    public final ProfileFragment fragment;

    public UnlockPostObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        ProfileFragment fragment = this.fragment;
        ApiResource apiState = (ApiResource) t;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int ordinal = apiState.getStatus().ordinal();
        if (ordinal == 0) {
            fragment.fetchSinglePost();
            fragment.getProfileViewModel().fetchUserPlan();
            fragment.slideTabToPosition(0, "unlockPost.observe{} with position = 0");
            fragment.dismissDialog();
        } else if (ordinal == 1) {
            // The dialog is dismissed on both handled outcomes, while other statuses make no call
            // at all.
            fragment.dismissDialog();
            String TAG2 = ProfileFragment.TAG;
            String message = apiState.getMessage();
            Log.e(TAG2, message != null ? message : "");
        }
    }

}
