package app.player.ui;

import android.view.View;

import com.selrevel.model.Post;

import t.q.a.c.w2;

/**
 * Sends the post's TV id, the player's a() value and the poster's id to the adapter's actions
 * listener.
 */
public final class PostPlaybackClickListener implements View.OnClickListener {
    public final SearchPostAdapter adapter;
    public final Post item;
    public final w2 exoPlayer;

    public PostPlaybackClickListener(SearchPostAdapter searchPostAdapter, Post post, w2 player) {
        this.adapter = searchPostAdapter;
        this.item = post;
        this.exoPlayer = player;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SearchPostAdapter.ActionsListener actionsListener = adapter.actionsListener;
        actionsListener.openVideo(item.getTvId(), exoPlayer.a(), item.getUsernameId());
    }
}
