/*
 * Click handler that passes a post's tv id, the player's current playback position and the post
 * owner's id to the adapter's onWatchFBPlus action.
 */
package app.player.ui;

import android.view.View;

import com.selrevel.model.Post;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class PostPlaybackClickListener implements View.OnClickListener {
    public final SearchPostAdapter adapter;
    public final Post item;
    public final SimpleExoPlayer exoPlayer;

    public PostPlaybackClickListener(SearchPostAdapter searchPostAdapter, Post post, SimpleExoPlayer player) {
        this.adapter = searchPostAdapter;
        this.item = post;
        this.exoPlayer = player;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SearchPostAdapter.ActionsListener actionsListener = adapter.actionsListener;
        // The position is read at click time, so the action gets the point playback has reached,
        // in milliseconds as ExoPlayer reports it.
        actionsListener.onWatchFBPlus(item.getTvId(), exoPlayer.getCurrentPosition(), item.getUsernameId());
    }
}
