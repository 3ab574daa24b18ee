/*
 * Acts as an ExoPlayer PlayerMessage target. When the player delivers the message, it reports the
 * captured post's id as viewed to the feed adapter's actionsListener. messageType and payload are
 * ignored.
 */
package app.post.adapter;

import com.selrevel.model.Post;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.PlayerMessage;

public final class PostActionClickListener implements PlayerMessage.Target {

    public final FeedAdapter adapter;
    public final Post item;

    public PostActionClickListener(FeedAdapter feedAdapter, Post post) {
        this.adapter = feedAdapter;
        this.item = post;
    }

    @Override
    public final void handleMessage(int messageType, Object payload) {
        FeedAdapter this$0 = adapter;
        Post $item = item;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($item, "$item");
        // Read from the adapter at delivery time. If it was never assigned,
        // throwUninitializedPropertyAccessException throws, so actionsListener must be set before
        // the player fires this message.
        FeedAdapter.ActionsListener actionsListener = this$0.actionsListener;
        if (actionsListener != null) {
            actionsListener.onVideoPostViewed($item.getId());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("actionsListener");
            throw null;
        }
    }
}
