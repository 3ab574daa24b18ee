/*
 * On tap, sends the author's username id, username and profile image, plus the captured position,
 * to actionsListener.onCommentPosted. It throws if actionsListener was never assigned.
 */
package app.post.adapter;

import android.view.View;

import com.selrevel.model.Post;
import kotlin.jvm.internal.Intrinsics;

public final class PostUserClickListener implements View.OnClickListener {

    public final FeedAdapter adapter;
    public final Post item;
    /**
     * Captured at bind time and not checked again, so it may be stale once rows are added or
     * removed.
     */
    public final int position;

    public PostUserClickListener(FeedAdapter feedAdapter, Post post, int position) {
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
        FeedAdapter.ActionsListener actionsListener = this$0.actionsListener;
        if (actionsListener != null) {
            actionsListener.onCommentPosted($item.getUsernameId(), $item.getUsername(), $item.getUserProfileImage(), $position);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("actionsListener");
            throw null;
        }
    }
}
