/*
 * Player message target that reports a video view for one post: whenever the player delivers a
 * message to it, it calls the actions listener's sendVideoViewCounter with the post id.
 */
package app.player.ui;

import com.selrevel.model.Post;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.PlayerMessage;

public final class PostDeleteCallback implements PlayerMessage.Target {
    public final SearchPostAdapter adapter;
    public final Post item;

    public PostDeleteCallback(SearchPostAdapter searchPostAdapter, Post post) {
        this.adapter = searchPostAdapter;
        this.item = post;
    }

    @Override
    public final void handleMessage(int i, Object obj) {
        SearchPostAdapter searchPostAdapter = this.adapter;
        Post post = this.item;
        Intrinsics.checkNotNullParameter(searchPostAdapter, "this$0");
        Intrinsics.checkNotNullParameter(post, "$item");
        SearchPostAdapter.ActionsListener listener = searchPostAdapter.actionsListener;
        // An unset actionsListener throws inside the message handling rather than skipping the
        // report.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actionsListener");
            throw null;
        }
        listener.sendVideoViewCounter(post.getId());
    }
}
