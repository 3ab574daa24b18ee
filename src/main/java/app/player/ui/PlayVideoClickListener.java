/*
 * Click handler that reads the player's playback position at the moment of the tap and passes it,
 * together with the post's tv id and author id, to the actions listener's onWatchFBPlus.
 */
package app.player.ui;

import android.view.View;

import com.selrevel.model.Post;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.SimpleExoPlayer;

public final class PlayVideoClickListener implements View.OnClickListener {
    public final SearchPostAdapter adapter;
    public final Post item;
    public final SimpleExoPlayer exoPlayer;

    public PlayVideoClickListener(SearchPostAdapter searchPostAdapter, Post post, SimpleExoPlayer player) {
        this.adapter = searchPostAdapter;
        this.item = post;
        this.exoPlayer = player;
    }

    @Override
    public final void onClick(View view) {
        SearchPostAdapter searchPostAdapter = this.adapter;
        Post post = this.item;
        SimpleExoPlayer player = this.exoPlayer;
        Intrinsics.checkNotNullParameter(searchPostAdapter, "this$0");
        Intrinsics.checkNotNullParameter(post, "$item");
        // All three captured values must be non-null, or the click throws before anything else
        // happens.
        Intrinsics.checkNotNullParameter(player, "$exoPlayer");
        SearchPostAdapter.ActionsListener listener = searchPostAdapter.actionsListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actionsListener");
            throw null;
        }
        // getCurrentPosition is sampled at click time in milliseconds, so a tap 12.5 seconds into
        // playback passes 12500.
        listener.onWatchFBPlus(post.getTvId(), player.getCurrentPosition(), post.getUsernameId());
    }
}
