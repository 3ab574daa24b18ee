/*
 * Loads and plays a stream on the MediaPlayer behind a PlayerView and records each Analytics event
 * as "name json". After the main looper idles it expects exactly the init and play events, with
 * the stream's host in the play payload, and at least two pending scheduler jobs. A second
 * listener, on an EventDetector, counts only the event name, so the final check sees just what a
 * later buffering produces.
 */
package com.amazonaws.ivs.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.job.JobScheduler;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A stream played in a PlayerView sends the init and play analytics, and a stall sends buffer empty. */
@RunWith(RobolectricTestRunner.class)
public class PlayerAnalyticsTest {

    @Test
    public void playbackReportsAnalyticsEvents() {
        Context context = ApplicationProvider.getApplicationContext();
        PlayerView view = new PlayerView(context);
        // getPlayer is cast to MediaPlayer, because the test drives load and play on that class.
        MediaPlayer player = (MediaPlayer) view.getPlayer();
        List<String> events = new ArrayList<>();
        new Analytics(context, player).addListener((event, json) -> events.add(event.name + " " + json));

        player.load(Uri.parse("https://live.example/stream.m3u8"));
        player.play();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Player.State.PLAYING, player.getState());
        assertEquals(2, events.size());
        assertTrue(events.get(0).startsWith("tmp_video_init"));
        assertTrue(events.get(1).startsWith("tmp_video_play"));
        assertTrue(events.get(1).contains("live.example"));
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertTrue(scheduler.getAllPendingJobs().size() >= 2);

        // A seek's buffering is no stall; one on its own is.
        EventDetector detector = new EventDetector(new Analytics.EventHandler(Looper.getMainLooper(), player, (e, j) -> events.add(e.name)));
        detector.onLoad(player.getUri());
        detector.onStateChanged(Player.State.PLAYING);
        // onSeek marks the BUFFERING that follows as part of the seek, and the return to PLAYING
        // closes it; neither should count as a stall.
        detector.onSeek();
        detector.onStateChanged(Player.State.BUFFERING);
        detector.onStateChanged(Player.State.PLAYING);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The list is cleared only after idling, so posted events from the seek sequence are
        // dropped and only the next buffering is counted.
        events.clear();
        detector.onStateChanged(Player.State.BUFFERING);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The detector's handler records bare event names, so a single stall prints as this
        // one-element list.
        assertEquals("[tmp_buffer_empty]", events.toString());
    }
}
