/*
 * Turns each live-stream ApiResource into profile view model state. On ordinal 0 the first entry
 * of the returned list decides isUnblocked, mediaType and mediaImage; on ordinal 1 the message is
 * logged under the fragment's TAG; other ordinals are ignored.
 */
package app.profile;

import android.util.Log;

import com.selrevel.datasource.api.data.profile.GetLiveStreamResponse;
import com.selrevel.networking.model.ApiResource;
import com.selrevel.refactor.model.data.api.dto.live.CreateLiveData;
import com.selrevel.refactor.profile.ProfileFragment;

import java.util.ArrayList;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class LiveStreamObserver implements Observer<Object> {
    public final ProfileFragment fragment;

    public LiveStreamObserver(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        ProfileFragment this$0 = this.fragment;
        ApiResource resource = (ApiResource) t;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int ordinal = resource.getStatus().ordinal();
        if (ordinal == 0) {
            GetLiveStreamResponse.Success success = (GetLiveStreamResponse.Success) resource.getData();
            if (success != null) {
                ArrayList<CreateLiveData> data = success.getData();
                // A null list returns early and leaves isUnblocked and both media fields as they
                // were, unlike an empty list.
                if (data == null) {
                    return;
                }
                if (data.size() > 0) {
                    this$0.getProfileViewModel().isUnblocked().setValue(Boolean.TRUE);
                    // Only element 0 is read and later entries are ignored. String.valueOf turns
                    // an id of 42 into "42", and it turns a null url into the text "null".
                    this$0.getProfileViewModel().setMediaType(String.valueOf(data.get(0).getId()));
                    this$0.getProfileViewModel().setMediaImage(String.valueOf(data.get(0).getAttributes().getMedia().getOriginal().getUrl()));
                    return;
                }
                // An empty list sets isUnblocked to false but keeps the previous media id and
                // image.
                this$0.getProfileViewModel().isUnblocked().setValue(Boolean.FALSE);
            }
        } else if (ordinal == 1) {
            String errorMessage = resource.getMessage();
            if (errorMessage == null) {
                errorMessage = "";
            }
            Log.e(ProfileFragment.TAG, errorMessage);
        }
    }
}
