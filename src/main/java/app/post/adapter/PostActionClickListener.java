package app.post.adapter;

import com.selrevel.model.Post;
import kotlin.jvm.internal.Intrinsics;

import t.q.a.c.m2;

/**
 * Reports the post as viewed whenever j is called. Both arguments are ignored.
 */
public final class PostActionClickListener implements m2.b {

    public final FeedAdapter adapter;
    public final Post item;

    public PostActionClickListener(FeedAdapter feedAdapter, Post post) {
        this.adapter = feedAdapter;
        this.item = post;
    }

    @Override
    public final void j(int i, Object obj) {
        FeedAdapter this$0 = adapter;
        Post $item = item;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($item, "$item");
        FeedAdapter.ActionsListener actionsListener = this$0.actionsListener;
        if (actionsListener != null) {
            // Only the post id is sent.
            actionsListener.onPostViewed($item.getId());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("actionsListener");
            throw null;
        }
    }
}
