/*
 * Turns a follow-status result into the fragment's status views. For ordinal 0 it reads the status
 * flag from the response's data attributes and passes it to toggleStatusViews. For ordinal 1 it
 * logs the message as an error. FollowStatusUpdateObserver runs the same steps.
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

public final class FollowStatusObserver2 implements Observer<Object> {
    public final ProfileFragment fragment;

    public FollowStatusObserver2(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        ProfileFragment fragment = this.fragment;
        ApiResource apiState = (ApiResource) t;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int ordinal = apiState.getStatus().ordinal();
        if (ordinal == 0) {
            Object response = apiState.getData();
            // A null response, null data or null attributes ends the call without touching the
            // views, so they keep whatever state they had.
            if (((FollowResponse.Success) response) != null) {
                FollowData data = ((FollowResponse.Success) response).getData();
                FollowAttributes attributes = data != null ? data.getAttributes() : null;
                if (attributes != null) {
                    // Both branches amount to toggleStatusViews(attributes.getStatus()).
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
        if (ordinal == 1) {
            String TAG2 = ProfileFragment.TAG;
            String errorMessage = apiState.getMessage();
            // Falls back to an empty string when the resource carries no message.
            Log.e(TAG2, errorMessage != null ? errorMessage : "");
        }
    }

}
