/*
 * Applies a follow-status update to the fragment. For the status whose ordinal is 0 it sets the
 * status views from the response's status flag, and ordinal 1 logs the message as an error. Every
 * other status returns without effect. FollowStatusObserver2 performs the same steps.
 */
package app.profile;

import androidx.lifecycle.Observer;

import android.util.Log;

import com.selrevel.datasource.api.data.followers.FollowAttributes;
import com.selrevel.datasource.api.data.followers.FollowData;
import com.selrevel.datasource.api.data.followers.FollowResponse;
import com.selrevel.networking.model.ApiResource;
import com.selrevel.refactor.profile.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FollowStatusUpdateObserver implements Observer<Object> {
    public final ProfileFragment fragment;

    public FollowStatusUpdateObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        ProfileFragment fragment = this.fragment;
        ApiResource apiState = (ApiResource) t;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int ordinal = apiState.getStatus().ordinal();
        if (ordinal == 0) {
            FollowResponse.Success success = (FollowResponse.Success) apiState.getData();
            // A missing Success, data or attributes skips the update quietly rather than resetting
            // the views to false.
            if (success != null) {
                FollowData data = success.getData();
                FollowAttributes attributes = data != null ? data.getAttributes() : null;
                if (attributes != null) {
                    // True and false reach the views through the same toggleStatusViews call, and
                    // this observer touches no other view.
                    if (attributes.getStatus()) {
                        fragment.toggleStatusViews(true);
                    } else {
                        fragment.toggleStatusViews(false);
                    }
                }
                return;
            }
            return;
        }
        if (ordinal != 1) {
            return;
        }
        String TAG2 = ProfileFragment.TAG;
        String message = apiState.getMessage();
        Log.e(TAG2, message != null ? message : "");
    }

}
