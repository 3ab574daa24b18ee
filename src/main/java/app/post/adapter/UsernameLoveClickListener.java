/*
 * Click handler that sends the captured post's owner id to the FeedAdapter listener's onPostSaved,
 * then resumes the adapter's love animation.
 */
package app.post.adapter;

import android.view.View;

import com.selrevel.utils.LovesAnimation.LovesAnimationManager;

import com.selrevel.model.Post;

import kotlin.jvm.internal.Intrinsics;

public final class UsernameLoveClickListener implements View.OnClickListener {

    public final FeedAdapter adapter;
    public final Post post;

    public UsernameLoveClickListener(FeedAdapter adapter, Post post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(post, "$item");

        adapter.actionsListener.onPostSaved(post.getUsernameId());

        // The animation manager must be set before any tap; when it is null,
        // UninitializedPropertyAccessException is raised after onPostSaved has run.
        LovesAnimationManager loveAnimationManager = adapter.loveAnimationManager;

        if (loveAnimationManager != null) {
            loveAnimationManager.resumeLove();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loveAnimationManager");
        }
    }
}
