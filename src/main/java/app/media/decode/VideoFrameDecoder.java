/*
 * Decodes the video track of a uri with a platform MediaCodec, either rendering frames to a
 * Surface in step with a surface lock or handing raw output buffers to a frame callback. The
 * constructor picks the mode from the pipeline event type. play() opens the extractor on first
 * use, reports the timeline and frame rate to the listener, builds decode params and the per-uri
 * keyframe list, then creates and starts the codec and runs decodeLoop on the calling thread.
 * seekTo() may be called from another thread: it only records a target under seekLock, and the
 * loop applies it at the top of its next iteration. clear() releases the extractor and codec so
 * the next play() rebuilds them.
 */
package app.media.decode;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;

import com.fenriro.sdk.ve.media.AudioDecoder;
import com.fenriro.sdk.ve.media.DecodeParams;
import com.fenriro.sdk.ve.media.FFmpegMediaExtractor;
import com.fenriro.sdk.ve.media.MediaDecoder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.Semaphore;

import kotlin.ranges.LongRange;

import static app.camera.control2.MediaExtensionsKtKt.getFrameRate;

public class VideoFrameDecoder implements VideoDecoder, AudioDecoder {
    private static final String TAG = "AndroidMovieDecoder";

    public final Context context;
    public final Uri uri;

    /**
     * Receives the frame range, draw params, seek notifications and every output format change.
     */
    public final VideoDecoder.DecoderCallback listener;

    /**
     * Set only when the event is a SurfaceSync; when null, decodeLoop takes the ByteBuffer path
     * and play() requests a semi-planar YUV color format.
     */
    public final Surface surface;
    public final SurfaceSync.SurfaceLock surfaceLock;
    public final SurfaceSync.TimestampHolder renderTarget;

    /**
     * Set only for a FrameDecodeEvent; when it is null on the buffer path, decoded frames are
     * released without being delivered.
     */
    public final FrameDecodeEvent.DecodeCallback frameCallback;

    /**
     * Reused by every dequeueOutputBuffer call, so its fields describe only the most recently
     * dequeued buffer.
     */
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    /**
     * Checked once per loop iteration, so interrupt() takes effect after the current step; play()
     * resets it to false.
     */
    public volatile boolean stopped;

    /**
     * Presentation time of the last frame delivered, or -1 before any; compared with a seek target
     * to decide whether the extractor must jump.
     */
    public volatile long lastPresentationTimeUs = -1;

    public DecodeParams decodeParams;

    /**
     * Filled from a cache shared by all decoders of the same uri; Collections.binarySearch on it
     * gives defined results only for ascending order.
     */
    public List<Long> seekTimestamps = new ArrayList<>();


    /**
     * -1 means no seek is pending; written by seekTo and reset by decodeLoop once the seek is
     * handled.
     */
    public volatile long pendingSeekUs = -1;
    public MediaCodec codec = null;
    public FFmpegMediaExtractor extractor;
    public LongRange timeline;

    /**
     * One permit, so seekTo's write and the loop's read-and-reset of pendingSeekUs never
     * interleave.
     */
    public final Semaphore seekLock = new Semaphore(1);

    /**
     * Events are tested SurfaceSync first, so at most one of surface and frameCallback is set; any
     * other event type leaves all four output fields null.
     */
    public VideoFrameDecoder(Context context, Uri uri, PipelineEvent event, VideoDecoder.DecoderCallback listener) {
        this.context = context;
        this.uri = uri;
        this.listener = listener;

        if (event instanceof SurfaceSync) {
            final SurfaceSync e = (SurfaceSync) event;
            surface = e.getSurface();
            surfaceLock = e.getLock();
            renderTarget = e.getTimestampRetriever();
            frameCallback = null;
        } else if (event instanceof FrameDecodeEvent) {
            final FrameDecodeEvent e = (FrameDecodeEvent) event;
            frameCallback = e.getCallback();
            surface = null;
            renderTarget = null;
            surfaceLock = null;
        } else {
            surface = null;
            renderTarget = null;
            surfaceLock = null;
            frameCallback = null;
        }
    }

    @Override
    public void seekTo(long atUs) {
        // Blocks while the loop is handling an earlier seek, so a new target is applied on a later
        // iteration instead of being wiped by the loop's reset to -1.
        seekLock.acquireUninterruptibly();
        pendingSeekUs = atUs;
        seekLock.release();
    }

    @Override
    public void interrupt() {
        stopped = true;
    }

    @Override
    public void releaseBuffer(int index) {
        // The try-again sentinel is not a buffer index and is ignored; any real index is released
        // with rendering enabled.
        if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
            return;
        }
        if (codec != null) {
            codec.releaseOutputBuffer(index, /*shouldRender*/true);
        }
    }

    @Override
    public MediaDecoder.PlayResult play() {
        // Reset so a decoder stopped by interrupt() can be played again.
        stopped = false;
        // Setup runs on the first play, after clear(), or after an earlier setup failure.
        if (extractor == null) {
            try {
                // Uri.EMPTY is compared by identity and reported through the same IOException path
                // as any unreadable source.
                if (uri == Uri.EMPTY) {
                    throw new FileNotFoundException("Unable to read " + uri);
                }
                extractor = FFmpegMediaExtractor.Companion.create(context, uri, true);
                if (extractor == null) {
                    throw new IOException("Failed to instantiate extractor");
                }
                final MediaFormat mediaFormat = extractor.getTrackFormat();

                timeline = OpenVideo.getTimeline(uri, extractor);

                // Falls back to 30 when the format has no rate or getFrameRate returns -1; a rate
                // of 29.97 is truncated to 29.
                int fps = 30;
                if (mediaFormat.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                    final float localFps = getFrameRate(mediaFormat);
                    if (localFps != -1) {
                        fps = (int) localFps;
                    }
                }
                listener.onFrameRangeReady(timeline, fps);

                VideoDecoder.DecoderCallback.FormatDrawParams format = listener.getDrawParams();
                decodeParams = new DecodeParams(mediaFormat, format.getDrawParams(), format.getDrawSize());
                // Seek timestamps are cached per uri
                Object timestamps;
                // Locking on OpenVideo.class makes lookup, scan and store one step, so concurrent
                // decoders for one uri scan keyframes only once; the scan runs while the lock is
                // held.
                synchronized (OpenVideo.class) {
                    Map cache = OpenVideo.seekTimestampsCache;
                    timestamps = cache.get(uri);
                    if (timestamps == null) {
                        timestamps = KeyframeScanner.INSTANCE.findKeyframes(extractor);
                        cache.put(uri, timestamps);
                    }
                }
                seekTimestamps = (List<Long>) timestamps;

            } catch (IOException e) {
                Log.w(TAG, "Error!", e);
                // Clearing the field makes the next play() retry extractor setup from the start.
                extractor = null;
                return MediaDecoder.PlayResult.FAILED;
            }
        }
        // The codec is kept between play() calls; only clear() or a failed setup drops it.
        if (codec == null) {
            try {
                final MediaFormat mediaFormat = extractor.getTrackFormat();
                codec = MediaCodec.createDecoderByType(mediaFormat.getString(MediaFormat.KEY_MIME));
                // With no surface the codec writes to ByteBuffers, so a YUV 4:2:0 semi-planar
                // layout is requested to match the bufferSize computed in decodeLoop.
                if (surface == null) {
                    mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
                }
                // A null surface here selects ByteBuffer output.
                codec.configure(mediaFormat, surface, null, 0);
                codec.start();
            } catch (IOException | MediaCodec.CodecException e) {
                Log.w(TAG, "Error!", e);
                if (codec != null) {
                    codec.release();
                }
                codec = null;
                return MediaDecoder.PlayResult.FAILED;
            }
        }
        // Blocks until output end of stream, interrupt() or an exception; the extractor and codec
        // are kept in every case.
        try {
            decodeLoop(extractor, codec);
        } catch (Exception e) {
            Log.w(TAG, "Error!", e);
            return MediaDecoder.PlayResult.FAILED;
        }
        // Also returned when interrupt() ended the loop early.
        return MediaDecoder.PlayResult.FINISHED;
    }

    /**
     * Both fields end null on success, so the next play() recreates the extractor and codec.
     */
    @Override
    public void clear() {
        try {
            if (extractor != null) {
                extractor.nativeRelease(extractor.getHandle());
                extractor = null;
            }

            if (codec != null) {
                codec.release();
                codec = null;
            }
        } catch (Exception e) {
            Log.w(TAG, "Error while releasing decoder", e);
        }
    }

    /**
     * Uses zero timeouts throughout: each iteration applies a pending seek, feeds at most one
     * sample and drains at most one output buffer, blocking only on the surface lock. It exits
     * when an output buffer carries the EOS flag or when stopped is set.
     */
    public final void decodeLoop(FFmpegMediaExtractor extractor, MediaCodec codec) throws InterruptedException, BrokenBarrierException {
        boolean outputSawEOS = false;
        boolean inputSawEOS = false;
        while (!outputSawEOS) {
            if (stopped) {
                return;
            }
            if (pendingSeekUs != -1) {
                seekLock.acquireUninterruptibly();
                try {
                    // The target is clamped to the timeline end: a seek to 12000000 on a timeline
                    // ending at 10000000 decodes from 10000000.
                    long seekTimeUs = Math.min(pendingSeekUs, timeline.getLast());
                    // A forward seek within the same seek segment needs no extractor seek
                    boolean seekHole = !(lastPresentationTimeUs < seekTimeUs
                            && !seekTimestamps.isEmpty()
                            && (Collections.binarySearch(seekTimestamps, seekTimeUs) == Collections
                            .binarySearch(seekTimestamps, lastPresentationTimeUs)));
                    // Example with keyframes [0, 2000000, 4000000] and last frame 2500000: target
                    // 3500000 gives -3 from both searches, so no seek; 4500000 gives -4 and forces
                    // one, as does any target at or before the last frame.
                    if (seekHole) {
                        // After the jump the codec is flushed to drop samples queued for the old
                        // position, and input EOS is cleared so feeding resumes.
                        extractor.nativeSeekTo(extractor.getHandle(), seekTimeUs);
                        inputSawEOS = false;
                        codec.flush();
                    }
                    // The listener gets the requested time, not the clamped one, and is called
                    // even when no extractor seek happened.
                    listener.onSeekPerformed(pendingSeekUs);
                    pendingSeekUs = -1;
                } finally {
                    seekLock.release();
                }
            }
            if (!inputSawEOS) {
                // With a zero timeout, no free input buffer just means this iteration only drains
                // output.
                int inputIndex = codec.dequeueInputBuffer(0);
                if (inputIndex >= 0) {
                    final ByteBuffer byteBuffer = codec.getInputBuffer(inputIndex);
                    if (byteBuffer != null) {
                        // Fill the input buffer with the current sample
                        ((Buffer) byteBuffer).rewind();
                        // A negative size means no more samples; the limit is then clamped to 0.
                        int sampleSize = extractor.readCurrentSamples(extractor.getHandle(), byteBuffer);
                        ((Buffer) byteBuffer).position(0);
                        ((Buffer) byteBuffer).limit(sampleSize >= 0 ? sampleSize : 0);
                        if (sampleSize < 0) {
                            // An empty buffer flagged EOS makes the codec emit its remaining
                            // frames; no more input is fed until a seek clears inputSawEOS.
                            codec.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputSawEOS = true;
                        } else {
                            codec.queueInputBuffer(inputIndex, 0, sampleSize, extractor.getCurrentSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
            }
            int outputIndex = codec.dequeueOutputBuffer(bufferInfo, 0);
            // Updates decodeParams in place from the output format; keys absent from the new
            // format keep their earlier values.
            if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                MediaFormat newFormat = codec.getOutputFormat();
                if (newFormat.containsKey(MediaFormat.KEY_STRIDE)) {
                    decodeParams.codedWidth = newFormat.getInteger(MediaFormat.KEY_STRIDE);
                }
                if (newFormat.containsKey(MediaFormat.KEY_SLICE_HEIGHT)) {
                    decodeParams.codedHeight = newFormat.getInteger(MediaFormat.KEY_SLICE_HEIGHT);
                }
                if (newFormat.containsKey(MediaFormat.KEY_WIDTH)) {
                    // Display size is never below the coded stride or slice height: width 1080
                    // with stride 1088 gives displayWidth 1088.
                    decodeParams.displayWidth = Math.max(decodeParams.codedWidth, newFormat.getInteger(MediaFormat.KEY_WIDTH));
                }
                if (newFormat.containsKey(MediaFormat.KEY_HEIGHT)) {
                    decodeParams.displayHeight = Math.max(decodeParams.codedHeight, newFormat.getInteger(MediaFormat.KEY_HEIGHT));
                }
                if (newFormat.containsKey(MediaFormat.KEY_COLOR_FORMAT)) {
                    decodeParams.colorFormat = newFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT);
                }
                if (newFormat.containsKey(MediaFormat.KEY_ROTATION)) {
                    decodeParams.sourceRotation = newFormat.getInteger(MediaFormat.KEY_ROTATION);
                }
                // YUV 4:2:0 frame size
                decodeParams.bufferSize = decodeParams.displayWidth * decodeParams.displayHeight * 3 / 2;
                // Matrices and sample size are recomputed before the listener sees the params; at
                // 1088x1920 the bufferSize above is 3133440 bytes.
                decodeParams.updateMatrices();
                decodeParams.calculateSampleSize();
                listener.onDecodeParams(decodeParams);
            } else if (outputIndex >= 0) {
                // The EOS flag can come on a buffer that still holds a frame, so that frame is
                // handled before the loop ends.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    outputSawEOS = true;
                }

                // Zero-size buffers, such as a bare EOS marker, are released without rendering.
                boolean doRender = (bufferInfo.size != 0);

                if (surface != null) {
                    if (doRender) {
                        // Lock, stamp the render target with the frame time, render, then await,
                        // so the loop waits on the surface lock after every rendered frame before
                        // decoding more.
                        surfaceLock.lock();
                        lastPresentationTimeUs = bufferInfo.presentationTimeUs;
                        renderTarget.setTimestampNs(lastPresentationTimeUs);
                        codec.releaseOutputBuffer(outputIndex, true);
                        surfaceLock.await();
                    } else {
                        codec.releaseOutputBuffer(outputIndex, false);
                    }
                } else {
                    try {
                        final ByteBuffer buffer = codec.getOutputBuffer(outputIndex);
                        // The continue skips updating lastPresentationTimeUs for empty or
                        // unavailable buffers.
                        if (!doRender || buffer == null) {
                            codec.releaseOutputBuffer(outputIndex, doRender);
                            continue;
                        }
                        if (null != frameCallback && buffer.remaining() >= decodeParams.bufferSize) {
                            // The buffer index passes to the callback: decodeLoop does not release
                            // it here, and releaseBuffer is the matching way to return it.
                            frameCallback.onFrameDecoded(decodeParams, outputIndex, buffer, bufferInfo.presentationTimeUs, bufferInfo.flags);
                        } else {
                            codec.releaseOutputBuffer(outputIndex, false);
                        }
                        lastPresentationTimeUs = bufferInfo.presentationTimeUs;
                    } catch (Exception e) {
                        // Exceptions on the buffer path are only logged, and decoding goes on with
                        // the next iteration.
                        Log.e(TAG, " MOVIE.PLAYER onBufferDecoded VIDEO =  ERROR = " + e.getMessage());
                    }
                }
            }
        }
    }
}
