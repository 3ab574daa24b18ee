/*
 * Fills the profile's four counters from a loaded profile. For the status whose ordinal is 0 it
 * reads the metrics attributes from the response's included block. It hands posts, followers,
 * following and subscribers, in that order, to the fragment's animateCount together with the
 * matching text view. Ordinal 1 logs the message as an error, and other statuses do nothing.
 */
package app.profile;

import androidx.lifecycle.Observer;

import android.util.Log;
import android.widget.TextView;

import com.selrevel.datasource.api.data.profile.ProfileMetricsAttributes;
import com.selrevel.datasource.api.data.profile.ProfileResponse;
import com.selrevel.networking.model.ApiResource;
import com.selrevel.refactor.profile.ProfileFragment;

import app.databinding.ProfileBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileMetricsObserver implements Observer<Object> {
    public final ProfileFragment fragment;

    public ProfileMetricsObserver(ProfileFragment fragment) {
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
            // A null Success returns with every counter left as it was.
            if (((ProfileResponse.Success) response) != null) {
                ProfileMetricsAttributes attributes = ((ProfileResponse.Success) response).getIncluded().getMetrics().getAttributes();
                int posts = attributes.getPosts();
                ProfileBinding profileBinding = fragment.binding;
                // binding is a late-set property of the fragment. This check throws
                // UninitializedPropertyAccessException naming binding if it has not been assigned,
                // so this observer must only receive values after the fragment's view binding
                // exists.
                if (profileBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = profileBinding.textPost;
                // Throws, naming binding.textPost, if the binding hands back a null view for that
                // field.
                Intrinsics.checkNotNullExpressionValue(textView, "binding.textPost");
                // A count of 0 is passed on like any other value; no count is skipped or clamped
                // here.
                fragment.animateCount(posts, textView);
                int followers = attributes.getFollowers();
                // binding is read again for every counter, not cached, so each use repeats the
                // same unset check.
                ProfileBinding profileBinding2 = fragment.binding;
                if (profileBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView2 = profileBinding2.textFollowers;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.textFollowers");
                fragment.animateCount(followers, textView2);
                int following = attributes.getFollowing();
                ProfileBinding profileBinding3 = fragment.binding;
                if (profileBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView3 = profileBinding3.textFollowing;
                Intrinsics.checkNotNullExpressionValue(textView3, "binding.textFollowing");
                fragment.animateCount(following, textView3);
                int subscribers = attributes.getSubscribers();
                ProfileBinding profileBinding4 = fragment.binding;
                if (profileBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView4 = profileBinding4.textSubscribers;
                Intrinsics.checkNotNullExpressionValue(textView4, "binding.textSubscribers");
                fragment.animateCount(subscribers, textView4);
                return;
            }
            return;
        }
        if (ordinal == 1) {
            String TAG2 = ProfileFragment.TAG;
            String errorMessage = apiState.getMessage();
            // An empty string stands in for a missing message.
            Log.e(TAG2, errorMessage != null ? errorMessage : "");
        }
    }

}
