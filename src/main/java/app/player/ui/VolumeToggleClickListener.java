/*
 * Click handler that switches a post's player between mute and full volume. It saves the choice in
 * preferences and refreshes the row's sound icon.
 */
package app.player.ui;

import android.view.View;

import app.discover.click.PostViewHolder;

import com.selrevel.ui.base.ApplicationState;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class VolumeToggleClickListener implements View.OnClickListener {
    public final SimpleExoPlayer exoPlayer;
    public final SearchPostAdapter adapter;
    public final PostViewHolder postViewHolder;

    public VolumeToggleClickListener(SimpleExoPlayer player, SearchPostAdapter searchPostAdapter, PostViewHolder holder) {
        this.exoPlayer = player;
        this.adapter = searchPostAdapter;
        this.postViewHolder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Toggles between muted and full volume and remembers the choice.
        if (exoPlayer.getVolume() == 0.0F) {
            // Only an exact 0 counts as muted, so any other volume, such as 0.5, is muted by the
            // next click.
            exoPlayer.setVolume(1.0F);
            ApplicationState.getInstance().getPreferences().setMediaSoundEnabled(true);
        } else {
            exoPlayer.setVolume(0.0F);
            ApplicationState.getInstance().getPreferences().setMediaSoundEnabled(false);
        }
        // The icon is refreshed last, after both the player and the preference hold the new value.
        adapter.updateVolumeIcon(postViewHolder.postSound);
    }
}
