/*
 * Shared observer for profile ApiResource values that logs the message under the fragment's TAG
 * when the status ordinal is 1; other ordinals produce no visible effect.
 */
package app.profile;

import android.util.Log;

import com.selrevel.datasource.api.data.profile.ProfileResponse;
import com.selrevel.networking.model.ApiResource;
import com.selrevel.refactor.profile.ProfileFragment;

import androidx.lifecycle.Observer;

public final class ProfileResponseObserver implements Observer<Object> {
    public static final ProfileResponseObserver INSTANCE = new ProfileResponseObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        ApiResource resource = (ApiResource) t;
        String str = ProfileFragment.TAG;
        int ordinal = resource.getStatus().ordinal();
        if (ordinal == 0) {
            ProfileResponse.Success success = (ProfileResponse.Success) resource.getData();
        } else if (ordinal == 1) {
            // A null message is replaced by an empty string before logging, so an error with no
            // text still writes an empty entry under TAG.
            String errorMessage = resource.getMessage();
            if (errorMessage == null) {
                errorMessage = "";
            }
            Log.e(ProfileFragment.TAG, errorMessage);
        }
    }
}
