/*
 * On tap, passes the post's URL to actionsListener.submitComment. The other arguments are the post
 * id, false, two nulls and the username id. It throws if actionsListener was never assigned.
 */
package app.post.adapter;

import android.view.View;

import com.selrevel.model.Post;
import kotlin.jvm.internal.Intrinsics;

public final class PostLinkShareClickListener implements View.OnClickListener {

    public final Post item;
    public final FeedAdapter adapter;

    public PostLinkShareClickListener(Post item, FeedAdapter adapter) {
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Post $item = item;
        FeedAdapter this$0 = adapter;
        Intrinsics.checkNotNullParameter($item, "$item");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Read at tap time from the captured post and passed as the fifth argument. The second,
        // third and fourth arguments are fixed.
        String postUrl = $item.getPostUrl();
        FeedAdapter.ActionsListener actionsListener = this$0.actionsListener;
        if (actionsListener != null) {
            actionsListener.submitComment($item.getPostId(), false, null, null, postUrl, $item.getUsernameId());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("actionsListener");
            throw null;
        }
    }
}
