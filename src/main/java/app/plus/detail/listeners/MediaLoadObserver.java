package app.plus.detail.listeners;

import a0.l.b.Intrinsics;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.Window;

import androidx.fragment.app.FragmentManager;

import com.selrevel.R;
import com.selrevel.core.models.User;
import com.selrevel.datasource.api.data.profile.SyvoViaAttributes;
import com.selrevel.refactor.comments.CommentsFragment;
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity;
import com.selrevel.ui.base.ApplicationState;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.RegularImmutableList;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt__IndentKt;

import r.u.Observer;

import t.q.a.c.a2;
import t.q.a.c.k2;
import t.q.a.c.p3.c0_2;
import t.q.a.c.p3.s0;
import t.q.a.c.q1;
import t.q.a.c.r1;
import t.q.a.c.u3.j0;

/**
 * Sets up playback for the loaded episode. YouTube episodes use the embedded player, and others
 * use a local player fed by an HLS or progressive source. The comments fragment is always attached
 * afterwards.
 */
public final class MediaLoadObserver implements Observer {
    public final GalreBexDetailActivity activity;

    @Override
    public final void onChanged(Object value) {
        final GalreBexDetailActivity this$0 = this.activity;
        final SyvoViaAttributes syvoViaAttributes = (SyvoViaAttributes)value;
        GalreBexDetailActivity.Companion companion = GalreBexDetailActivity.Companion;
        Intrinsics.i(((Object)this$0), "this$0");
        // The secure flag is only added here, never cleared, so it stays on the window for the
        // rest of the activity.
        if (syvoViaAttributes.isExclusive()) {
            // Exclusive content is protected from screenshots (FLAG_SECURE)
            final Window window = this$0.getWindow();
            if (window != null) {
                window.addFlags(8192);
            }
        }
        // This path creates no local player, so secondaryPlayerView and stateLiveData are not
        // updated.
        if (syvoViaAttributes.isYoutubeVideo()) {
            final String mediaId = syvoViaAttributes.getMediaId();
            final YouTubePlayerView youTubePlayerView = this$0.getBinding().ytPlayer;
            VideoCueListener cueListener = new VideoCueListener(mediaId);
            Objects.requireNonNull(youTubePlayerView);
            Intrinsics.i(cueListener, "youTubePlayerListener");
            youTubePlayerView.a_4.getYouTubePlayer$core_release().e(cueListener);
        } else {
            final String url = syvoViaAttributes.getMedia().getOriginal().getUrl();
            // A null URL skips all playback setup, but the comments fragment below is still
            // attached.
            if (url != null) {
                // Every URL not matched as mp4 or mov is played as HLS. The comparison is
                // case-sensitive.
                if (!Intrinsics.d(StringsKt__IndentKt.e0(url, 3), "mp4")
                        && !Intrinsics.d(StringsKt__IndentKt.e0(url, 3), "mov")) {
                    // Streamed (HLS) media, read through the shared cache
                    Context applicationContext = this$0.getApplicationContext();
                    q1 newPlayer = new q1.b(applicationContext).a();
                    this$0.player = newPlayer;
                    this$0.player1Runnable = new PlayerRunnable(this$0);
                    PlayerEventListener eventListener = new PlayerEventListener(this$0, newPlayer);
                    ((r1) newPlayer).P(eventListener);
                    q1 player = this$0.player;
                    if (player != null) {
                        player.d(1);
                    }
                    k2 repeatPlayer = this$0.player;
                    if (repeatPlayer != null) {
                        repeatPlayer.S(2);
                    }
                    this$0.getBinding().playerView.setPlayer(this$0.player);
                    Uri uri = Uri.parse(url);
                    t.q.b.b.a<Object> emptyIterator = ImmutableList.b_3;
                    ImmutableList emptyKeys = RegularImmutableList.e;
                    int contentType = j0.K(uri, null);
                    if (contentType == 0 || contentType == 2 || contentType == 1) {
                        t.q.a.c.s3.n.c(true, "customCacheKey must be null for type: " + contentType);
                    }
                    ArrayList sortedKeys = new ArrayList<>(emptyKeys);
                    Collections.sort(sortedKeys);
                    List streamKeys = Collections.unmodifiableList(sortedKeys);
                    byte[] emptyData = j0.f;
                    // HLS playback needs the shared cache factory set up in ApplicationState
                    // first. Otherwise this throws.
                    t.q.a.c.t3.k0.c.c_2 cacheDataSourceFactory = ApplicationState.getInstance().cacheDataSourceFactory;
                    if (cacheDataSourceFactory == null) {
                        Intrinsics.p("cacheDataSourceFactory");
                        throw null;
                    }
                    HlsMediaSource.Factory factory = new HlsMediaSource.Factory(cacheDataSourceFactory);
                    a2.c itemBuilder = new a2.c();
                    itemBuilder.a = url;
                    itemBuilder.b = uri;
                    itemBuilder.g = null;
                    itemBuilder.c = null;
                    itemBuilder.b(streamKeys);
                    HlsMediaSource source = factory.a(itemBuilder.a());
                    Intrinsics.h(source, "Factory(ApplicationState\u2026oadRequest.toMediaItem())");
                    k2 stopPlayer = this$0.player;
                    if (stopPlayer != null) {
                        stopPlayer.i();
                    }
                    q1 sourcePlayer = this$0.player;
                    if (sourcePlayer != null) {
                        sourcePlayer.e(source);
                    }
                    k2 preparePlayer = this$0.player;
                    if (preparePlayer != null) {
                        preparePlayer.b();
                    }
                    k2 seekPlayer = this$0.player;
                    if (seekPlayer != null) {
                        // Resumes from the saved playbackPosition. The progressive branch has no
                        // seek and starts from the beginning.
                        seekPlayer.seekTo(this$0.playbackPosition);
                    }
                    k2 playPlayer = this$0.player;
                    if (playPlayer != null) {
                        playPlayer.play();
                    }
                    Handler handler = this$0.handler;
                    // player1Runnable was assigned just above, so this null check only guards the
                    // field type.
                    Runnable runnable = this$0.player1Runnable;
                    if (runnable == null) {
                        Intrinsics.p("player1Runnable");
                        throw null;
                    }
                    handler.post(runnable);
                } else {
                    // Progressive (mp4/mov) media
                    Intrinsics.i(url, "url");
                    t.q.a.c.t3.u_2.a dataSourceFactory = new t.q.a.c.t3.u_2.a(this$0);
                    t.q.a.c.k3.h extractorsFactory = new t.q.a.c.k3.h();
                    t.q.a.c.p3.r_2 extractorFactory = new t.q.a.c.p3.r_2(extractorsFactory);
                    t.q.a.c.i3.r_2 drmSessionManagerProvider = new t.q.a.c.i3.r_2();
                    t.q.a.c.t3.x_2 loadErrorHandlingPolicy = new t.q.a.c.t3.x_2();
                    a2 mediaItem = a2.c(url);
                    Objects.requireNonNull(mediaItem.b_3);
                    Object tag = mediaItem.b_3.g;
                    t.q.a.c.i3.v_2 drmSessionManager = drmSessionManagerProvider.a(mediaItem);
                    s0 mediaSource = new s0(mediaItem, dataSourceFactory, extractorFactory, drmSessionManager, loadErrorHandlingPolicy, 1048576, null);
                    Intrinsics.h(mediaSource, "Factory(mediaDataSourceF\u2026e(MediaItem.fromUri(url))");
                    c0_2 mediaSourceFactory = new c0_2(dataSourceFactory);
                    Context applicationContext = this$0.getApplicationContext();
                    q1.b builder = new q1.b(applicationContext);
                    t.q.a.c.s3.n.f(!builder.t_3);
                    builder.d = new t.q.a.c.d(mediaSourceFactory);
                    ((r1) (this$0.player = builder.a())).h0(mediaSource);
                    q1 player = this$0.player;
                    if (player != null) {
                        player.d(1);
                    }
                    k2 repeatPlayer = this$0.player;
                    if (repeatPlayer != null) {
                        repeatPlayer.S(2);
                    }
                    this$0.getBinding().playerView.setPlayer(this$0.player);
                    k2 preparePlayer = this$0.player;
                    if (preparePlayer != null) {
                        preparePlayer.b();
                    }
                    k2 playPlayer = this$0.player;
                    if (playPlayer != null) {
                        playPlayer.play();
                    }
                }
                // The main and secondary views share one player instance.
                this$0.getBinding().secondaryPlayerView.setPlayer(this$0.player);
                // Refreshed from the user session only when a local player was set up.
                this$0.getViewModel().stateLiveData.j(ApplicationState.getInstance().getPreferences().getState());
            }
        }
        // Runs for every emission, including YouTube and null-URL episodes.
        final FragmentManager supportFragmentManager = this$0.getSupportFragmentManager();
        r.r.c.d transaction = new r.r.c.d(supportFragmentManager);
        final int contentId = this$0.contentId;
        final User currentUser = this$0.getApplicationState().getUserSession().getCurrentUser();
        final Integer targetId = this$0.targetId;
        // Needs a current user in the session, since a null one throws here. A null targetId is
        // compared as 0.
        transaction.b(R.id.fragment_comments,
                CommentsFragment.newInstance("FBPLUS", contentId, currentUser.matchesId(targetId != null ? targetId.intValue() : 0), this$0.getApplicationState().getUserSession().getCurrentUser().getAttributes().getId()));
        transaction.f();
    }

    public MediaLoadObserver(GalreBexDetailActivity activity) {
        this.activity = activity;
    }
}
