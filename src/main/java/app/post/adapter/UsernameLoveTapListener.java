package app.post.adapter;

import android.view.View;

import app.loves.animation.LoveAnimationManager;

import com.selrevel.model.Post;

import kotlin.jvm.internal.Intrinsics;

/**
 * A tap reports the post owner's username id to onPostSaved and then plays the love animation. A
 * missing manager throws after the callback.
 */
public final class UsernameLoveTapListener implements View.OnClickListener {

    public final PostAdapter adapter;
    public final Post post;

    public UsernameLoveTapListener(PostAdapter adapter, Post post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(post, "$item");

        adapter.actionsListener.onPostSaved(post.getUsernameId());

        LoveAnimationManager loveAnimationManager = adapter.loveAnimationManager;

        if (loveAnimationManager != null) {
            loveAnimationManager.play();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loveAnimationManager");
        }
    }
}
