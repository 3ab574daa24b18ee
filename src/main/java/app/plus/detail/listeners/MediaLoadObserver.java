/*
 * Sets up the detail screen each time media attributes arrive. It first secures the window for
 * exclusive items, then either hands the media id to the embedded YouTube view or builds an
 * ExoPlayer for the media URL, and finally installs the comments fragment. A built player is
 * stored on the activity through setPlayerSource, where VolumeObserver reads it to apply the sound
 * flag, and is shared by the video view and the control view. HLS playback also registers an event
 * listener and posts a progress runnable on the activity's handler.
 */
package app.plus.detail.listeners;

import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import com.selrevel.R;
import com.selrevel.core.models.User;
import com.selrevel.datasource.api.data.profile.SyvoViaAttributes;
import com.selrevel.refactor.comments.CommentsFragment;
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity;
import com.selrevel.ui.base.ApplicationState;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

public final class MediaLoadObserver implements Observer<SyvoViaAttributes> {
    public final GalreBexDetailActivity activity;

    @Override
    public final void onChanged(SyvoViaAttributes syvoViaAttributes) {
        final GalreBexDetailActivity this$0 = this.activity;
        if (syvoViaAttributes.isExclusive()) {
            // Exclusive content is protected from screenshots (FLAG_SECURE)
            final Window window = this$0.getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
        // This path creates no local player, so the control view and the sound state are not
        // updated.
        if (syvoViaAttributes.isYoutubeVideo()) {
            // The YouTube view gets a listener built from the media id, and the whole URL branch
            // below is skipped.
            this$0.getBinding().youtubePlayerView.addYouTubePlayerListener(new VideoCueListener(syvoViaAttributes.getMediaId()));
        } else {
            // A null URL skips player setup entirely, but the comments fragment is still installed
            // below.
            final String url = syvoViaAttributes.getMedia().getOriginal().getUrl();
            if (url != null) {
                // The suffix test reads only the last three characters. Example: "clip.MP4" takes
                // the progressive branch. "index.m3u8" and "clip.mp4?t=1" match neither suffix and
                // play as HLS. A URL shorter than three characters gives a negative offset, so
                // regionMatches returns false and it also plays as HLS.
                ExoPlayer player;
                // Every URL not matched as mp4 or mov is played as HLS. The comparison ignores
                // case.
                if (!url.regionMatches(true, url.length() - 3, "mp4", 0, 3) && !url.regionMatches(true, url.length() - 3, "mov", 0, 3)) {
                    // Streamed (HLS) media, read through the shared cache
                    player = new ExoPlayer.Builder(this$0.getApplicationContext()).build();
                    // Stored on the activity first, so code that reads getPlayerSource, such as
                    // VolumeObserver, sees this player from now on.
                    this$0.setPlayerSource(player);
                    // The runnable is kept on the activity so that the same instance is posted to
                    // the handler once playback has started.
                    this$0.setPendingRunnable(new ProgressTicker(this$0));
                    player.addListener(new PlayerEventListener(this$0, player));
                    player.setRepeatMode(Player.REPEAT_MODE_ONE);
                    player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    this$0.getBinding().galreBexDetailVideo.setPlayer(player);
                    // HLS segments are fetched over HTTP and read through the app-wide download
                    // cache, so data already in the cache can be served from it.
                    CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                            .setCache(ApplicationState.getDownloadCache())
                            .setUpstreamDataSourceFactory(new DefaultHttpDataSource.Factory());
                    HlsMediaSource source = new HlsMediaSource.Factory(cacheDataSourceFactory).createMediaSource(MediaItem.fromUri(url));
                    player.stop();
                    player.setMediaSource(source);
                    // prepare must run before play for the source to load. The seek to the
                    // activity's start position is issued after prepare and before play.
                    player.prepare();
                    // Resumes from the start position, as the progressive branch does.
                    player.seekTo(this$0.getStartPosition());
                    player.play();
                    // Starts the progress updates; only this HLS branch posts the runnable.
                    this$0.getHandler().post(this$0.getPendingRunnable());
                } else {
                    // Progressive (mp4/mov) media
                    DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this$0);
                    // One data source factory backs both the explicit progressive source and the
                    // player's default media source factory.
                    ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url));
                    player = new ExoPlayer.Builder(this$0.getApplicationContext())
                            .setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory))
                            .build();
                    this$0.setPlayerSource(player);
                    // Unlike the HLS branch, this one registers no event listener and posts no
                    // progress runnable.
                    player.setMediaSource(mediaSource);
                    player.setRepeatMode(Player.REPEAT_MODE_ONE);
                    player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    this$0.getBinding().galreBexDetailVideo.setPlayer(player);
                    player.prepare();
                    player.seekTo(this$0.getStartPosition());
                    player.play();
                }
                // The video view and the control view share one player instance.
                this$0.getBinding().playerControlView.setPlayer(player);
                // Refreshed from the preferences only when a local player was set up.
                this$0.getViewModel().isSoundOn().setValue(ApplicationState.getInstance().getPreferences().isMediaSoundEnabled());
            }
        }
        // Read without a null check, so preferences must hold a current user here; a null user
        // would throw on matchesId.
        final User currentUser = ApplicationState.getInstance().getPreferences().getUser();
        // Whether the current user matches this owner id goes to CommentsFragment with the video
        // id and the user's attribute id. replace swaps out any fragment already in
        // fragment_comments, so repeated emissions leave one comments fragment.
        final Integer ownerId = this$0.getOwnerId();
        // A null ownerId is compared as 0.
        this$0.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_comments, CommentsFragment.newInstance("FBPLUS", this$0.getVideoId(),
                        currentUser.matchesId(ownerId != null ? ownerId : 0), currentUser.getAttributes().getId()))
                .commit();
    }

    public MediaLoadObserver(GalreBexDetailActivity activity) {
        this.activity = activity;
    }
}
