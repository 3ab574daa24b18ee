/*
 * On tap, toggles the player's volume between 0 and 1 and stores the matching sound-enabled flag
 * in preferences. It then updates the volume icon on the holder's video overlay.
 */
package app.post.adapter;

import android.view.View;

import app.discover.click.PostViewHolder;
import com.selrevel.ui.base.ApplicationState;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.ExoPlayer;

public final class VideoMuteClickListener implements View.OnClickListener {

    public final ExoPlayer exoPlayer;
    public final FeedAdapter adapter;
    public final PostViewHolder postViewHolder;

    public VideoMuteClickListener(ExoPlayer mediaPlayerImpl, FeedAdapter feedAdapter, PostViewHolder postViewHolder2) {
        this.exoPlayer = mediaPlayerImpl;
        this.adapter = feedAdapter;
        this.postViewHolder = postViewHolder2;
    }

    @Override
    public final void onClick(View view) {
        ExoPlayer $exoPlayer = exoPlayer;
        FeedAdapter this$0 = adapter;
        PostViewHolder $postViewHolder = postViewHolder;
        Intrinsics.checkNotNullParameter($exoPlayer, "$exoPlayer");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($postViewHolder, "$postViewHolder");
        // Only exactly 0.0 counts as muted. For example, a volume of 0.5 is set to 0 by one tap,
        // and the next tap sets it to 1.0 rather than 0.5.
        if ($exoPlayer.getVolume() == 0.0f) {
            $exoPlayer.setVolume(1.0f);
            // The stored flag always matches the new volume: true with 1.0, false with 0.0.
            ApplicationState.getInstance().getPreferences().setMediaSoundEnabled(true);
        } else {
            $exoPlayer.setVolume(0.0f);
            ApplicationState.getInstance().getPreferences().setMediaSoundEnabled(false);
        }
        // Runs after the volume change in both branches.
        this$0.updateVolumeIcon($postViewHolder.videoOverlay);
    }
}
