/*
 * Click handler that opens the post author's profile through the actions listener and then hides
 * the loves animation containers. It behaves the same as PostLoveAnimationClickListener.
 */
package app.player.ui;

import android.view.View;

import com.selrevel.model.Post;

import kotlin.jvm.internal.Intrinsics;
import com.selrevel.utils.LovesAnimation.LovesAnimationManager;

public final class PostLikeClickListener implements View.OnClickListener {
    public final SearchPostAdapter adapter;
    public final Post item;

    public PostLikeClickListener(SearchPostAdapter searchPostAdapter, Post post) {
        this.adapter = searchPostAdapter;
        this.item = post;
    }

    @Override
    public final void onClick(View view) {
        SearchPostAdapter searchPostAdapter = this.adapter;
        Post post = this.item;
        Intrinsics.checkNotNullParameter(searchPostAdapter, "this$0");
        Intrinsics.checkNotNullParameter(post, "$item");
        SearchPostAdapter.ActionsListener listener = searchPostAdapter.actionsListener;
        // An unset actionsListener throws here, so neither the profile nor the hiding happens.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actionsListener");
            throw null;
        }
        listener.openProfile(post.getUsernameId());
        LovesAnimationManager loveAnimationManager = searchPostAdapter.loveAnimationManager;
        // Checked after openProfile, so an unset loveAnimationManager throws with the profile
        // already requested.
        if (loveAnimationManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loveAnimationManager");
            throw null;
        }
        // Hiding the containers comes after the profile is opened, not before.
        loveAnimationManager.hideContainers();
    }
}
