/*
 * Watches a Boolean for the profile fragment and acts only when the value is false; true values
 * change nothing.
 */
package app.profile;

import android.view.View;
import com.selrevel.refactor.profile.ProfileFragment;

import app.databinding.ProfileBinding;
import app.post.adapter.FeedAdapter;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingVisibilityObserver implements Observer<Object> {
    public final ProfileFragment fragment;

    public LoadingVisibilityObserver(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        ProfileFragment this$0 = this.fragment;
        Boolean bool = (Boolean) t;
        if (!bool.booleanValue()) {
            ProfileBinding profileBinding = this$0.binding;
            if (profileBinding != null) {
                // The coordinator is shown and the post
                // list hidden.
                profileBinding.mainContent.setVisibility(View.VISIBLE);
                profileBinding.posts.setVisibility(View.GONE);
                // The adapter field is tested directly because it may still be unset; when it is
                // present, both of its players are stopped so no media keeps playing behind the
                // hidden list.
                if (this$0.postAdapter != null) {
                    FeedAdapter postAdapter = this$0.getPostAdapter();
                    postAdapter.getPlayer1().stop();
                    postAdapter.getPlayer2().stop();
                    return;
                }
                return;
            }
            // A missing binding throws UninitializedPropertyAccessException; the throw null after
            // it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
