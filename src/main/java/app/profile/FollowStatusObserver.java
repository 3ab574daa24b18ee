/*
 * Reacts to follow-status API results on the profile screen by setting the view model's following
 * flag or logging the error. Status ordinal 0 takes the success branch, ordinal 1 the error
 * branch, and any other ordinal is ignored.
 */
package app.profile;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.selrevel.datasource.api.data.followers.FollowAttributes;
import com.selrevel.datasource.api.data.followers.FollowData;
import com.selrevel.datasource.api.data.followers.FollowResponse;
import com.selrevel.networking.model.ApiResource;
import com.selrevel.refactor.profile.ProfileFragment;

public final class FollowStatusObserver implements Observer<Object> {

    public final ProfileFragment fragment;

    public FollowStatusObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        ApiResource resource = (ApiResource) it;
        int ordinal = resource.getStatus().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                String tag = ProfileFragment.TAG;
                String message = resource.getMessage();
                // A null error message is logged as an empty string under ProfileFragment.TAG.
                Log.e(tag, message == null ? "" : message);
            }
        } else {
            // The payload is cast to FollowResponse.Success; a null at success, data or attributes
            // ends handling without touching the flag, so the previous following value stays.
            FollowResponse.Success success = (FollowResponse.Success) resource.getData();
            if (success != null) {
                FollowData data = success.getData();
                if (data != null) {
                    FollowAttributes attributes = data.getAttributes();
                    if (attributes != null) {
                        // The flag is copied from the response: status true sets following to
                        // true, false sets it to false.
                        if (attributes.getStatus()) {
                            fragment.getProfileViewModel().setFollowing(true);
                        } else {
                            fragment.getProfileViewModel().setFollowing(false);
                        }
                    }
                }
            }
        }
    }
}
