/*
 * Runs ExportAudioThread over one clip against a shadow of the FFmpeg decoder, which produces a
 * counting ramp, and a RecordingEncoder, which keeps every byte and timestamp it is given. The
 * decoder shadow and the test share the ramp length and a count of unreleased buffers through
 * static fields, since Robolectric builds the shadow itself. setUp builds a MuxerWrapper, and
 * export() builds the thread and sets it as that muxer's audio sender. Each test then starts the
 * thread and checks the trimmed bytes, their timestamps, a single encoder stop and that every
 * buffer went back to the decoder.
 */
package com.fenriro.sdk.export.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelUuid;
import android.util.Size;

import androidx.test.core.app.ApplicationProvider;

import com.fenriro.sdk.core.media.CodecType;
import com.fenriro.sdk.ve.media.AudioDecoder;
import com.fenriro.sdk.ve.media.FFmpegAudioDecoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.audio.encode.AudioEncodeData;
import app.audio.encode.AudioEncoder;
import app.audio.encode.AudioSource2;
import app.audio.encode.MuxerWrapper;
import app.export.encoder.ExportAudioSource;
import app.media.audio.RecordingParams;
import gl.render.FadeEffect;

/**
 * The export's audio sender: a clip's decoded samples are trimmed to its window on the source and
 * handed to the AAC encoder stamped from the clip's start; the end of the sources ends the stream.
 * The native decoder stands in as a shadow that decodes a counting ramp (48 kHz stereo 16-bit, 0.1 s
 * a buffer, each frame's left sample its index); the encoder records what it gets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.fenriro.sdk.ve.media", "com.fenriro.sdk.core.data"},
        shadows = ExportAudioThreadTest.ShadowFFmpegAudioDecoder.class)
public class ExportAudioThreadTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    // Frames per decoded buffer: 4800 frames at 48 kHz is 0.1 s, and at 4 bytes a frame one buffer
    // is 19200 bytes.
    static final int CHUNK = 4800;
    // Volatile because the test writes it and the decoder shadow reads it on the export's thread;
    // after this many buffers the shadow returns 1 instead of producing more.
    static volatile int sourceChunks;
    // Rises on each buffer handed out and falls on each release, so zero after a run means the
    // thread returned every buffer it got.
    static final AtomicInteger heldBuffers = new AtomicInteger();

    @Implements(className = "com.fenriro.sdk.ve.media.FFmpegAudioDecoder", isInAndroidSdk = false)
    public static class ShadowFFmpegAudioDecoder {
        private FFmpegAudioDecoder.DecodeCallback callback;
        private boolean meta;
        private int next;
        private int held;

        @Implementation
        protected long nativeInit(String path, FFmpegAudioDecoder.DecodeCallback callback, AudioDecoder.Format format, boolean wait) {
            this.callback = callback;
            return 1L;
        }

        @Implementation
        protected synchronized int nativeDecode(long handle) {
            // The format callback fires once, before the first buffer is produced.
            if (!meta) {
                meta = true;
                callback.onMetaReceived(2, 2, 48000);
            }
            if (next >= sourceChunks) return 1;
            if (held == 8) return 2;   // its buffers are all out: waits for releases
            ByteBuffer buffer = ByteBuffer.allocateDirect(CHUNK * 4).order(ByteOrder.nativeOrder());
            for (int i = 0; i < CHUNK; i++) {
                int index = next * CHUNK + i;
                // The left short keeps the index's low 15 bits and the right short the bits above
                // them, so sampleIndexAt can rebuild indexes past 32767; 35999, for example, is
                // stored as 3231 and 1.
                buffer.putShort((short) (index & 0x7fff)).putShort((short) (index >> 15));
            }
            held++;
            heldBuffers.incrementAndGet();
            // The stamp is the buffer's first frame, 4800 times its index, passed with 48000 as
            // its rate.
            callback.onFrameDecoded(next, buffer, CHUNK, (long) next * CHUNK, 48000L);
            next++;
            return 2;
        }

        @Implementation
        protected void nativeSeekTo(long handle, long positionUs) {
            // A seek turns microseconds into a buffer index by rounding down: 250000 us is frame
            // 12000, which falls in buffer 2, starting at frame 9600 (0.2 s), so the thread must
            // drop frames before its window.
            next = (int) (positionUs * 48000L / 1_000_000L / CHUNK);
        }

        @Implementation
        protected synchronized void nativeReleaseBuffer(long handle, int index) {
            held--;
            heldBuffers.decrementAndGet();
        }

        @Implementation protected void nativeInterrupt(long handle) { }
        @Implementation protected void nativeClear(long handle) { }
    }

    static class RecordingEncoder extends AudioEncoder {
        final List<Long> pts = Collections.synchronizedList(new ArrayList<>());
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        /**
         * Opened by the first encodeBuffer, so the cancel test knows samples are flowing before it
         * cancels.
         */
        final CountDownLatch first = new CountDownLatch(1);
        /**
         * Counts stopEncoding calls; both tests expect exactly one, on a normal end and on cancel.
         */
        final AtomicInteger stops = new AtomicInteger();

        RecordingEncoder(MuxerWrapper muxer) {
            super(muxer, null);
        }

        @Override public synchronized void encodeBuffer(ByteBuffer buffer, long ptsUs) {
            pts.add(ptsUs);
            while (buffer.hasRemaining()) bytes.write(buffer.get());
            first.countDown();
        }

        @Override public void stopEncoding() {
            stops.incrementAndGet();
        }

        /**
         * Rebuilds the ramp index of a recorded frame from its two 16-bit samples, reversing the
         * decoder shadow's packing.
         */
        int sampleIndexAt(int frame) {
            byte[] b = bytes.toByteArray();
            ByteBuffer bb = ByteBuffer.wrap(b).order(ByteOrder.nativeOrder());
            return (bb.getShort(frame * 4) & 0x7fff) | (bb.getShort(frame * 4 + 2) << 15);
        }
    }

    private final Context context = ApplicationProvider.getApplicationContext();
    private MuxerWrapper muxer;
    private RecordingEncoder encoder;
    private Uri clipUri;

    @Before
    public void setUp() throws Exception {
        heldBuffers.set(0);
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(1024, 1024, (in, o) -> { }));
        File out = tmp.newFile("export.mp4");
        clipUri = Uri.fromFile(tmp.newFile("clip.m4a"));
        muxer = new MuxerWrapper((file, duration, error) -> { }, null, out.getPath(),
                new AudioEncodeData(Collections.singletonList(new AudioSource2.SilentSource()), Uri.EMPTY),
                null, 0L, 30f, RecordingParams.createVideoFormat(new Size(320, 240), CodecType.H264_BASELINE_FALLBACK, 1f, false, true),
                new Size(320, 240), false);
        encoder = new RecordingEncoder(muxer);
    }

    @After
    public void tearDown() {
        muxer.videoMuxer.release();
    }

    // The clip starts startOnSourceMs into the source and lasts durationMs with no fade, and the
    // thread becomes the muxer's audio sender, so muxer.stop() reaches it.
    private ExportAudioThread export(long startOnSourceMs, long durationMs) {
        ExportAudioSource clip = new ExportAudioSource(new ParcelUuid(UUID.randomUUID()), clipUri, startOnSourceMs,
                durationMs, 0L, durationMs, 1f, FadeEffect.Companion.getNONE());
        ExportAudioThread thread = new ExportAudioThread(context, Collections.singletonList(clip), encoder, muxer,
                Collections.emptyMap());
        muxer.audioSender = thread;
        return thread;
    }

    @Test
    public void trimsTheClipToItsWindowAndEndsTheStreamOnce() throws Exception {
        // 20 buffers are 2 s of source, well past the 0.75 s the clip's window reaches.
        sourceChunks = 20;
        ExportAudioThread thread = export(250L, 500L);
        thread.start();   // as ExportAudioProcessor.createEncoder does
        thread.join();    // MediaEncoder.shutdown waits for the audio, then stops the muxer
        muxer.stop();     // which starts the sender again: the finished thread ignores it

        // 0.25 s to 0.75 s of the source: 24000 frames of 4 bytes, from source frame 12000 on,
        // stamped from 0 where the clip begins (the first decoded buffer starts at 0.2 s)
        assertEquals(96000, encoder.bytes.size());
        assertEquals(12000, encoder.sampleIndexAt(0));
        assertEquals(35999, encoder.sampleIndexAt(23999));
        // The first buffer, frames 9600 to 14399, keeps 12000 on: 2400 frames, or 50 ms, so the
        // next stamp is 50000. Four whole 0.1 s buffers follow, and the buffer stamped 450000
        // keeps only its first 2400 frames, for 24000 frames in all.
        assertEquals(List.of(0L, 50000L, 150000L, 250000L, 350000L, 450000L), encoder.pts);
        assertEquals(1, encoder.stops.get());
        assertTrue(muxer.audioFinished);
        assertTrue(muxer.audioStopRequested);
        // Every buffer the decoder shadow handed out was released by the time the thread finished.
        assertEquals(0, heldBuffers.get());
    }

    @Test
    public void cancelStopsDecodingAndStillClosesTheEncoder() throws Exception {
        // So many buffers that the clip cannot run out within the test; only cancel can end it.
        sourceChunks = 100_000;
        ExportAudioThread thread = export(0L, 10_000_000L);
        thread.start();
        assertTrue(encoder.first.await(10, TimeUnit.SECONDS));
        thread.cancel();   // MuxerWrapper.abort() on a failed video
        thread.join(10_000);

        assertFalse(thread.isAlive());
        // Fewer bytes than the whole source shows decoding stopped on cancel rather than running
        // to the end.
        assertTrue(encoder.bytes.size() < (long) sourceChunks * CHUNK * 4);
        assertEquals(1, encoder.stops.get());
        assertTrue(muxer.audioFinished);
        assertEquals(0, heldBuffers.get());
    }
}
