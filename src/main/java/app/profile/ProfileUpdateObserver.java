/*
 * After a profile update result with ordinal 0, asks the view model to fetch the user plan and
 * then reloads the feed for the fragment's user id. Ordinal 1 logs the message as an error, and
 * any other status does nothing.
 */
package app.profile;

import androidx.lifecycle.Observer;

import android.util.Log;

import com.selrevel.networking.model.ApiResource;
import com.selrevel.refactor.profile.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileUpdateObserver implements Observer<Object> {
    public final ProfileFragment fragment;

    public ProfileUpdateObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        ProfileFragment fragment = this.fragment;
        ApiResource apiState = (ApiResource) t;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int ordinal = apiState.getStatus().ordinal();
        if (ordinal == 0) {
            fragment.getProfileViewModel().fetchUserPlan();
            // The plan fetch is requested before the feed reload, and both start from the same
            // emission.
            fragment.reloadFeed(fragment.getUserId(), 2, false, false);
        } else if (ordinal == 1) {
            String TAG2 = ProfileFragment.TAG;
            String message = apiState.getMessage();
            Log.e(TAG2, message != null ? message : "");
        }
    }

}
