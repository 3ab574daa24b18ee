package app.player.ui;

import com.selrevel.model.Post;

import a0.l.b.Intrinsics;
import t.q.a.c.m2;

/**
 * Reports the captured post's id to onPlayerMessage.
 */
public final class PostDeleteCallback implements m2.b {
    public final SearchPostAdapter adapter;
    public final Post item;

    public PostDeleteCallback(SearchPostAdapter searchPostAdapter, Post post) {
        this.adapter = searchPostAdapter;
        this.item = post;
    }

    @Override
    public final void j(int i, Object obj) {
        SearchPostAdapter searchPostAdapter = this.adapter;
        Post post = this.item;
        Intrinsics.checkNotNullParameter(searchPostAdapter, "this$0");
        Intrinsics.checkNotNullParameter(post, "$item");
        SearchPostAdapter.ActionsListener listener = searchPostAdapter.actionsListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actionsListener");
            throw null;
        }
        listener.onPlayerMessage(post.getId());
    }
}
