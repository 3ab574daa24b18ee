/*
 * Runs the video player against a fake decoder that ends every play with one preset result, and
 * checks what the player reports. The sync stub records each state the player sets into states,
 * and the listener records each event into events; both are copy-on-write lists, so the test
 * thread can read them while another thread appends. idleUntil pumps the main looper until a
 * condition holds, so the player's handler gets to process the workers' reports. One test plays to
 * FINISHED; the other fails the decoder and expects a single source error.
 */
package com.fenriro.sdk.playback.internal.avplayer.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.Size;

import androidx.test.core.app.ApplicationProvider;

import app.player.PlayerEvent;
import app.playback.RenderCommandQueue;
import app.playback.decoder.WorkerSchedulerTest;

import com.fenriro.sdk.core.Rotation;
import com.fenriro.sdk.core.domain.VideoSourceType;
import com.fenriro.sdk.playback.PlayerState;
import com.fenriro.sdk.ve.data.VideoDrawParams;
import com.fenriro.sdk.ve.data.VideoScaleType;
import com.fenriro.sdk.ve.domain.VideoRecordRange;
import com.fenriro.sdk.ve.media.MediaDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import playback.sync.VideoSyncController;

/**
 * The video side of the editor's player: decoder workers report through VideoWorkerListener to the
 * player's message handler, which decides on the player's thread what each report does. The codec
 * is a fake that reports at once (MediaCodec does not run under Robolectric).
 */
@RunWith(RobolectricTestRunner.class)
public class AVPlayerVideoTest {

    final List<PlayerState> states = new CopyOnWriteArrayList<>();
    final List<PlayerEvent> events = new CopyOnWriteArrayList<>();

    /**
     * The stub never delays or drops a frame: times pass through unchanged, no frame is late and
     * every wait is zero. Only setPlayerState keeps anything.
     */
    final VideoSyncController sync = new VideoSyncController() {
        @Override public void onSkipFrame() { }
        @Override public long alignTime(long timeUs) { return timeUs; }
        @Override public boolean isFrameLate(long timeUs) { return false; }
        @Override public void setPlayerState(PlayerState value) { states.add(value); }
        @Override public long computeWaitTime(int track, long timeUs) { return 0; }
        @Override public void resetPositions() { }
        @Override public void notifyTrackChanged() { }
        @Override public void flush() { }
    };

    /**
     * Commands are discarded, so nothing is drawn and rendering cannot block playback.
     */
    final RenderCommandQueue queue = new RenderCommandQueue() {
        @Override public void prepare() { }
        @Override public void enqueue(RenderCommandQueue.Command command) { }
    };

    /**
     * Builds a player over one range, 3000 ms long and played from 0 to 3000, whose decoder
     * factory ignores its arguments and returns a FakeDecoder fixed to result.
     */
    AVPlayerVideo player(MediaDecoder.PlayResult result) {
        Context context = ApplicationProvider.getApplicationContext();
        VideoRecordRange range = new VideoRecordRange(new ParcelUuid(UUID.randomUUID()), 3000L, 1f,
                Uri.parse("file:///clip.mp4"), "video/mp4", 0L, 3000L, Rotation.ROTATION_0,
                new VideoDrawParams(VideoScaleType.CenterCrop.instance, new RectF(0f, 0f, 1f, 1f)),
                VideoSourceType.GALLERY, null, false, Uri.EMPTY, 1f, true);
        AVPlayerVideo player = new AVPlayerVideo(context, queue, new Size(720, 1280),
                (ctx, uri, output, callback) -> new WorkerSchedulerTest.FakeDecoder(result), sync);
        player.setListener(events::add);
        player.setRanges(List.of(range));
        // surfaceless workers, as the player makes them when a surface decoder has failed
        player.getDecoders().add(player.createDecoder(range, true));
        return player;
    }

    /**
     * Makes at most 500 rounds of idling the main looper and sleeping 20 ms, about 10 seconds in
     * all, and returns quietly on timeout so the assertion that follows reports the failure.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void lastRangeFinishingWithoutLoopingEndsPlayback() throws Exception {
        AVPlayerVideo player = player(MediaDecoder.PlayResult.FINISHED);
        player.setPlaying(true);
        // LOADING is reported first, before any decoder result comes back.
        assertEquals(PlayerState.LOADING, states.get(0));

        idleUntil(() -> states.contains(PlayerState.FINISHED));
        assertTrue(states.contains(PlayerState.FINISHED));
        // Finishing the last range turns playing off and raises no event.
        assertFalse(player.getPlaying());
        assertTrue(events.isEmpty());
    }

    @Test
    public void failingSurfacelessDecoderReportsASourceError() throws Exception {
        AVPlayerVideo player = player(MediaDecoder.PlayResult.FAILED);
        player.setPlaying(true);

        idleUntil(() -> !events.isEmpty());
        // Exactly one event, of the Source error kind, and the failure does not also report
        // FINISHED.
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof PlayerEvent.PlayerError.Source);
        assertFalse(states.contains(PlayerState.FINISHED));
    }
}
