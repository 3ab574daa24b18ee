/*
 * Builds a surface-drawing VideoDecoderWorker for a clip range and inspects the VideoFrameDecoder
 * it creates. Results reach the test through the callback, which puts each DecodeEvent into a
 * blocking queue. One test runs the worker on a WorkerScheduler and waits for an error from a
 * source that can't be opened. The other calls play() directly on an empty Uri.
 */
package app.media.decode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.Size;

import androidx.test.core.app.ApplicationProvider;

import app.editor.state.DecodeEvent;
import app.editor.state.VideoDecoderWorker;
import app.playback.decoder.WorkerBarrier;
import app.playback.decoder.WorkerScheduler;
import app.playback.timeline.VideoDecoderFactory;

import com.fenriro.sdk.core.Rotation;
import com.fenriro.sdk.core.domain.VideoSourceType;
import com.fenriro.sdk.ve.data.VideoDrawParams;
import com.fenriro.sdk.ve.data.VideoScaleType;
import com.fenriro.sdk.ve.domain.VideoRecordRange;
import com.fenriro.sdk.ve.media.MediaDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A decoder worker drawing to a surface gets its decoder from the player's VideoDecoderFactory:
 * the MediaCodec decoder over the SDK's extractor. The extractor's native library is not here
 * (Robolectric turns its native calls into no-ops in the instrumented package), so no source opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.fenriro.sdk.ve.media"})
public class VideoFrameDecoderTest {

    // A blocking queue lets the test thread wait, with a timeout, for events the worker reports
    // from other threads.
    final LinkedBlockingQueue<DecodeEvent> events = new LinkedBlockingQueue<>();

    VideoDecoderWorker surfaceWorker(Uri source) {
        Context context = ApplicationProvider.getApplicationContext();
        // A random id keeps each range distinct. The 1500 here becomes the 1,500,000 µs first seek
        // checked below.
        VideoRecordRange range = new VideoRecordRange(new ParcelUuid(UUID.randomUUID()), 4000L, 1f,
                source, "video/mp4", 1500L, 4000L, Rotation.ROTATION_0,
                new VideoDrawParams(VideoScaleType.CenterCrop.instance, new RectF(0f, 0f, 1f, 1f)),
                VideoSourceType.GALLERY, null, false, Uri.EMPTY, 1f, true);
        // usesSurface returning true selects the surface path, which is why the worker's decoder
        // can be cast to VideoFrameDecoder.
        VideoDecoderWorker.DecoderCallback callback = new VideoDecoderWorker.DecoderCallback() {
            @Override public boolean usesSurface() { return true; }
            @Override public void onResult(VideoDecoderWorker w, DecodeEvent event) { events.add(event); }
            @Override public void onOutputSelected(PipelineEvent output) { }
        };
        return new VideoDecoderWorker(context, VideoDecoderFactory.INSTANCE, WorkerBarrier::new,
                new Size(720, 1280), range, callback, new Handler(Looper.getMainLooper()));
    }

    @Test
    public void surfaceWorkerDecodesWithTheFrameDecoderAndReportsAnUnopenableSource() throws Exception {
        VideoDecoderWorker worker = surfaceWorker(Uri.parse("file:///clip.mp4"));
        VideoFrameDecoder decoder = (VideoFrameDecoder) worker.getDecoder();
        // the worker's first seek waits for the decode loop, in microseconds
        assertEquals(1_500_000L, decoder.pendingSeekUs);

        // The scheduler is given one as its argument, and the worker is scheduled under its own
        // id.
        new WorkerScheduler(1).scheduleWorker(worker.getWorkerId(), worker);
        // poll returns null on timeout and null fails instanceof, so a worker that never reports
        // makes the test fail after 10 s.
        assertTrue(events.poll(10, TimeUnit.SECONDS) instanceof DecodeEvent.ErrorEvent);
        // nothing is kept from the failed open, so the next play starts over
        assertNull(decoder.extractor);
        assertNull(decoder.codec);
        // Calling play again after the failure still gives FAILED.
        assertEquals(MediaDecoder.PlayResult.FAILED, decoder.play());
    }

    @Test
    public void emptySourceFailsWithoutOpeningIt() {
        VideoFrameDecoder decoder = (VideoFrameDecoder) surfaceWorker(Uri.EMPTY).getDecoder();
        // With Uri.EMPTY, play fails before anything is opened, so no timeline is built.
        assertEquals(MediaDecoder.PlayResult.FAILED, decoder.play());
        assertNull(decoder.timeline);
    }
}
