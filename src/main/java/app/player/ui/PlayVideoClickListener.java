package app.player.ui;

import android.view.View;

import com.selrevel.model.Post;

import a0.l.b.Intrinsics;
import t.q.a.c.w2;

/**
 * Opens the post's video with its tv id, the value of player.a() at tap time, and the owner's id.
 */
public final class PlayVideoClickListener implements View.OnClickListener {
    public final SearchPostAdapter adapter;
    public final Post item;
    public final w2 exoPlayer;

    public PlayVideoClickListener(SearchPostAdapter searchPostAdapter, Post post, w2 player) {
        this.adapter = searchPostAdapter;
        this.item = post;
        this.exoPlayer = player;
    }

    @Override
    public final void onClick(View view) {
        SearchPostAdapter searchPostAdapter = this.adapter;
        Post post = this.item;
        w2 player = this.exoPlayer;
        Intrinsics.checkNotNullParameter(searchPostAdapter, "this$0");
        Intrinsics.checkNotNullParameter(post, "$item");
        // A null player throws here, before the listener is looked up.
        Intrinsics.checkNotNullParameter(player, "$exoPlayer");
        SearchPostAdapter.ActionsListener listener = searchPostAdapter.actionsListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actionsListener");
            throw null;
        }
        listener.openVideo(post.getTvId(), player.a(), post.getUsernameId());
    }
}
