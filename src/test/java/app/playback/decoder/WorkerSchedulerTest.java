/*
 * Drives VideoDecoderWorker through WorkerScheduler, using a FakeDecoder that records seeks and
 * plays and returns a fixed PlayResult. worker() builds a worker whose decoder factory returns the
 * given fake and whose callback pushes every DecodeEvent into the events queue. The test thread
 * reads that queue with a timeout, because the worker runs on the scheduler's threads. The first
 * test checks that repeated scheduleWorker calls for the same id add no further play until
 * restorePriority is called. The second checks that a FAILED play becomes an ErrorEvent.
 */
package app.playback.decoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import app.media.decode.PipelineEvent;
import app.media.decode.VideoDecoder;
import app.playback.decoder.WorkerBarrier;

import com.fenriro.sdk.core.Rotation;
import com.fenriro.sdk.core.domain.VideoSourceType;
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
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The player's decoder workers run on WorkerScheduler's pool: a worker is submitted once until its
 * priority is restored, and the decoder's play result becomes the worker's finish or error event.
 * The codec itself is a fake (MediaCodec does not run under Robolectric).
 */
@RunWith(RobolectricTestRunner.class)
public class WorkerSchedulerTest {

    /**
     * play() runs on a scheduler thread while the test thread reads the results, hence the
     * AtomicInteger for the play count and the CopyOnWriteArrayList for seek positions in
     * microseconds.
     */
    public static final class FakeDecoder implements VideoDecoder {
        final MediaDecoder.PlayResult result;
        final AtomicInteger plays = new AtomicInteger();
        final List<Long> seeks = new CopyOnWriteArrayList<>();

        public FakeDecoder(MediaDecoder.PlayResult result) { this.result = result; }

        @Override public void seekTo(long frameUs) { seeks.add(frameUs); }
        @Override public MediaDecoder.PlayResult play() { plays.incrementAndGet(); return result; }
        @Override public void interrupt() { }
        @Override public void clear() { }
        @Override public void releaseBuffer(int idx) { }
    }

    /**
     * The callback adds to this queue from the worker's thread, and the test thread polls it with
     * a timeout.
     */
    final LinkedBlockingQueue<DecodeEvent> events = new LinkedBlockingQueue<>();

    VideoDecoderWorker worker(FakeDecoder decoder) {
        Context context = ApplicationProvider.getApplicationContext();
        // The test below expects the new worker to seek to its range start of 1500 × 1000 =
        // 1,500,000 microseconds, taken from the 1500L argument here.
        VideoRecordRange range = new VideoRecordRange(new ParcelUuid(UUID.randomUUID()), 4000L, 1f,
                Uri.parse("file:///clip.mp4"), "video/mp4", 1500L, 4000L, Rotation.ROTATION_0,
                new VideoDrawParams(VideoScaleType.CenterCrop.instance, new RectF(0f, 0f, 1f, 1f)),
                VideoSourceType.GALLERY, null, false, Uri.EMPTY, 1f, true);
        VideoDecoderWorker.DecoderCallback callback = new VideoDecoderWorker.DecoderCallback() {
            @Override public boolean usesSurface() { return false; }
            @Override public void onResult(VideoDecoderWorker w, DecodeEvent event) { events.add(event); }
            @Override public void onOutputSelected(PipelineEvent output) { }
        };
        // The factory lambda ignores its arguments and returns the same fake every time, so every
        // play of this worker is counted on one decoder.
        return new VideoDecoderWorker(context, (ctx, uri, event, cb) -> decoder, WorkerBarrier::new,
                new Size(720, 1280), range, callback, new Handler(Looper.getMainLooper()));
    }

    @Test
    public void workerRunsOnceUntilItsPriorityIsRestored() throws Exception {
        FakeDecoder decoder = new FakeDecoder(MediaDecoder.PlayResult.FINISHED);
        VideoDecoderWorker worker = worker(decoder);
        // the worker starts at its range's start, in microseconds
        assertEquals(List.of(1_500_000L), decoder.seeks);

        WorkerScheduler scheduler = new WorkerScheduler(1);
        scheduler.scheduleWorker(worker.getWorkerId(), worker);
        // Scheduling the same id twice still yields a single FinishedEvent and, as checked below,
        // a single play.
        scheduler.scheduleWorker(worker.getWorkerId(), worker);
        assertEquals(DecodeEvent.FinishedEvent.INSTANCE, events.poll(10, TimeUnit.SECONDS));

        // A third schedule after the finish is ignored: the 200 ms sleep gives any run time to
        // happen, yet plays stays at 1 and no event arrives.
        scheduler.scheduleWorker(worker.getWorkerId(), worker);
        Thread.sleep(200);
        assertEquals(1, decoder.plays.get());
        assertTrue(events.isEmpty());

        // restorePriority lets the worker be scheduled again, so the next schedule runs it: a
        // second FinishedEvent arrives and plays reaches 2.
        scheduler.restorePriority(worker);
        scheduler.scheduleWorker(worker.getWorkerId(), worker);
        assertEquals(DecodeEvent.FinishedEvent.INSTANCE, events.poll(10, TimeUnit.SECONDS));
        assertEquals(2, decoder.plays.get());
    }

    @Test
    public void failedDecodeReportsAnError() throws Exception {
        VideoDecoderWorker worker = worker(new FakeDecoder(MediaDecoder.PlayResult.FAILED));
        new WorkerScheduler(1).scheduleWorker(worker.getWorkerId(), worker);
        DecodeEvent event = events.poll(10, TimeUnit.SECONDS);
        // A FAILED result from play() becomes an ErrorEvent, and it does not set the worker's stop
        // flag.
        assertTrue(event instanceof DecodeEvent.ErrorEvent);
        assertFalse(worker.getStopRequested());
    }
}
