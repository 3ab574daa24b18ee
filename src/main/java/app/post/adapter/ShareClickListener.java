/*
 * Click handler that reports a feed post through onPostReported with its id, owner avatar,
 * username, owner id, caption and the captured row position, then resumes the adapter's love
 * animation.
 */
package app.post.adapter;

import android.view.View;

import com.selrevel.utils.LovesAnimation.LovesAnimationManager;

import com.selrevel.model.Post;

import kotlin.jvm.internal.Intrinsics;

public final class ShareClickListener implements View.OnClickListener {

    public final FeedAdapter adapter;
    public final Post post;
    public final int position;

    public ShareClickListener(FeedAdapter adapter, Post post, int position) {
        this.adapter = adapter;
        this.post = post;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(post, "$item");

        adapter.actionsListener.onPostReported(post.getId(), post.getUserProfileImage(),
                post.getUsername(), post.getUsernameId(), post.getCaption(), position);

        // A null animation manager raises UninitializedPropertyAccessException, but only after the
        // listener has been called.
        LovesAnimationManager loveAnimationManager = adapter.loveAnimationManager;

        if (loveAnimationManager != null) {
            loveAnimationManager.resumeLove();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loveAnimationManager");
        }
    }
}
