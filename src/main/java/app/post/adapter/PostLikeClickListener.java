/*
 * On tap, sends the post's id, profile image, username, username id and caption, plus the captured
 * position, to actionsListener.onPostReported. It then hides the loves animation containers
 * through the adapter's loveAnimationManager. Each of the two adapter fields throws if it was
 * never assigned.
 */
package app.post.adapter;

import android.view.View;

import com.selrevel.utils.LovesAnimation.LovesAnimationManager;
import com.selrevel.model.Post;
import kotlin.jvm.internal.Intrinsics;

public final class PostLikeClickListener implements View.OnClickListener {

    public final FeedAdapter adapter;
    public final Post item;
    public final int position;

    public PostLikeClickListener(FeedAdapter feedAdapter, Post post, int position) {
        this.adapter = feedAdapter;
        this.item = post;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FeedAdapter this$0 = adapter;
        Post $item = item;
        int $position = position;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($item, "$item");
        // The two fields are checked in order. A missing actionsListener throws before anything is
        // sent. A missing loveAnimationManager throws after onPostReported has already run.
        FeedAdapter.ActionsListener actionsListener = this$0.actionsListener;
        if (actionsListener != null) {
            actionsListener.onPostReported($item.getId(), $item.getUserProfileImage(), $item.getUsername(), $item.getUsernameId(), $item.getCaption(), $position);
            LovesAnimationManager loveAnimationManager2 = this$0.loveAnimationManager;
            if (loveAnimationManager2 != null) {
                loveAnimationManager2.hideContainers();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("loveAnimationManager");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("actionsListener");
            throw null;
        }
    }
}
