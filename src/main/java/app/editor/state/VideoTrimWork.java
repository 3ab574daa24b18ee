/*
 * Renders the part of one video between trimStart and trimEnd to outputTarget, shifting frame
 * times so the first kept frame lands at timeOffset, and sends matching audio bytes from
 * audioBuffer to the muxer's audio sink. decoderCallback rebuilds the rotated textures whenever
 * decode params arrive. decodeCallback skips frames before the trim, renders kept ones through one
 * of the two renderers in muxer, and on the first frame past trimEnd flushes the remaining audio
 * and interrupts the decoder. Video and audio are paced through the shared DualFlagSyncGate. The
 * constructor leaves decoder and audioBuffer unset, so they must be assigned before frames arrive.
 */
package app.editor.state;

import android.content.Context;
import android.net.Uri;
import android.opengl.GLES30;
import android.util.Log;
import android.util.Size;

import app.camera.control2.MediaExtensionsKtKt;
import app.audio.encode.AudioEncodeData;
import app.audio.encode.AudioSource2;
import app.audio.encode.MuxerWrapper;
import app.audio.encode.SourceDataSink;
import app.audio.encode.sync.DualFlagSyncGate;
import app.gl.FrameRenderer;
import app.gl.GlUtils;
import app.gl.Viewport;
import app.media.audio.RecordingParams;
import app.media.audio.SimpleAudioSamplesHolder;
import app.media.decode.DecoderFactory;
import app.media.decode.FrameDecodeEvent;
import app.media.decode.VideoDecoder;
import app.ve.flow.observers.MediaHelpers;
import app.render.effect.RenderTargetPair;
import com.fenriro.sdk.core.Rotation;
import com.fenriro.sdk.core.domain.Rational;
import com.fenriro.sdk.ve.data.VideoDrawParams;
import com.fenriro.sdk.ve.media.DecodeParams;
import com.fenriro.sdk.ve.media.MediaDecoder;

import java.nio.ByteBuffer;

public class VideoTrimWork {

    /**
     * Trim bounds in nanoseconds, compared with each frame's presentation time in microseconds
     * times 1000.
     */
    public final long trimStart;
    public final long trimEnd;
    public final int[] textureIds = new int[3];
    /**
     * Nanoseconds added to every video presentation time and audio timestamp, placing this clip on
     * the output timeline.
     */
    public final long timeOffset;
    public final Context context;
    public final Uri sourceUri;
    public final RenderTargetPair muxer;
    public final DualFlagSyncGate syncGate;
    public final Viewport viewport;
    public final VideoDrawParams drawParams;
    public final VideoDecoder.DecoderCallback decoderCallback;
    public final FrameDecodeEvent.DecodeCallback decodeCallback;
    public final AudioSource2 audioSource2;
    public final SourceDataSink sink;

    public VideoDecoder decoder;
    public final DecoderFactory decoderFactory;
    public long lastSampleTime;
    public ByteBuffer audioBuffer;
    public long frameRate = 30L;
    /**
     * Null until the first frame at or after trimStart; that frame's time then serves as zero for
     * video times and audio byte offsets.
     */
    public Long firstSampleTime;
    /**
     * Volatile because it is set inside the frame callback when startVideo throws, so a thread
     * other than the decoder's sees the update.
     */
    public volatile boolean failed = false;

    public VideoTrimWork(
            Context context,
            DecoderFactory decoderFactory,
            long timeOffset,
            long trimStart,
            long trimEnd,
            AudioEncodeData audioRange,
            Uri decodedMediaUri,
            MuxerWrapper muxerWrapper,
            FrameRenderer outputTarget,
            DualFlagSyncGate syncGate,
            RenderTargetPair renderTargetPair,
            Size baseVideoDimens,
            Rotation videoRotation,
            VideoDrawParams drawParams
    ) {

        this.decoderFactory = decoderFactory;
        this.timeOffset = timeOffset;
        this.trimStart = trimStart;
        this.trimEnd = trimEnd;
        this.context = context;
        this.sourceUri = decodedMediaUri;
        this.muxer = renderTargetPair;
        this.syncGate = syncGate;
        // Only the first source of a non-empty audio range is used; an empty range leaves both
        // this and sink null, and writeSamples then drops everything.
        this.audioSource2 = audioRange.isEmpty() ? null : audioRange.getSources().get(0);
        this.viewport = new Viewport(0, 0, baseVideoDimens.getWidth(), baseVideoDimens.getHeight());
        this.drawParams = drawParams;
        this.sink = audioRange.isEmpty() ? null : muxerWrapper.audioSender == null ? null : muxerWrapper.audioSender.getOutput();

        decoderCallback = new VideoDecoder.DecoderCallback() {

            @Override
            public void onDecodeParams(DecodeParams decodeParams) {
                decodeParams.setRotation(videoRotation.getAngle());

                GLES30.glDeleteTextures(textureIds.length, textureIds, 0);
                GlUtils.createTextures(textureIds);
                MediaHelpers.allocateTextures(decodeParams, textureIds);
            }

            @Override
            public VideoDecoder.DecoderCallback.FormatDrawParams getDrawParams() {
                return new VideoDecoder.DecoderCallback.FormatDrawParams(
                        VideoTrimWork.this.drawParams,
                        new Size(VideoTrimWork.this.viewport.width, VideoTrimWork.this.viewport.height)
                );
            }

            @Override
            public void onSeekPerformed(long seekTimePerformedUs) {

            }

            @Override
            public void onFrameRangeReady(kotlin.ranges.LongRange latestRange, int groupIndex) {
            }

            // The decoder's callback reports no track info, so frameRate keeps its 30.
            public void onTrackInfo(Object kind, int value) {
                frameRate = value;
            }
        };

        decodeCallback = new FrameDecodeEvent.DecodeCallback() {

            // Byte offset into audioBuffer already sent; it starts at 0 and only grows, since it
            // lives on this one callback instance across frames.
            public int audioPosition;

            @Override
            public void onFrameDecoded(
                    DecodeParams decodeParams,
                    int frameIntex,
                    ByteBuffer dataBuffer,
                    long presentationClockTimeUs,
                    int currentTrackNumber
            ) {
                long idealFrameTime = presentationClockTimeUs * 1000L;
                MediaDecoder videoFrameDecoder;
                // Example: with trimStart 2,000,000,000 ns, a frame at 1,980,000,000 ns is skipped
                // and one at 2,013,000,000 ns becomes firstSampleTime, so it is output at
                // timeOffset and a frame 33,000,000 ns later at timeOffset + 33,000,000.
                if (idealFrameTime >= trimStart && firstSampleTime == null) {
                    firstSampleTime = idealFrameTime;
                }

                // Frame inside the trim range: render it and push the matching audio
                if (firstSampleTime != null && idealFrameTime <= VideoTrimWork.this.trimEnd) {
                    MediaHelpers.uploadFrameTextures(decodeParams, textureIds, dataBuffer);

                    videoFrameDecoder = decoder;
                    // The frame data is already in the textures, so the buffer goes back now; this
                    // branch returns below and skips the release at the end, so no buffer is
                    // released twice.
                    videoFrameDecoder.releaseBuffer(frameIntex);

                    syncGate.awaitFrames();
                    if (syncGate.frameCounter.get() >= 2) {
                        syncGate.pendingFirst = true;
                        syncGate.pendingSecond = true;
                    }

                    // Without audio, the second flag is released here, as flushAudio does when it
                    // has nothing new to send.
                    if (audioRange.isEmpty()) {
                        syncGate.releaseSecond();
                    } else {
                        flushAudio(idealFrameTime, true);
                    }


                    lastSampleTime = idealFrameTime;
                    viewport.apply();
                    GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, GLES30.GL_NONE);
                    GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT);
                    int textureFormat = decodeParams.colorFormat;
                    if (textureFormat == 1) {
                        muxer.second.render(textureFormat, false, textureIds, decodeParams.fitMatrix, decodeParams.drawMatrix);
                    } else {
                        muxer.first.render(textureFormat, true, textureIds, decodeParams.fitMatrix, decodeParams.drawMatrix);
                    }

                    outputTarget.setPresentationTime(idealFrameTime - firstSampleTime + timeOffset);
                    outputTarget.swapBuffers();

                    // Called on every kept frame; an IllegalStateException marks the work failed
                    // and interrupts the decoder, and the method still returns with its buffer
                    // already released.
                    try {
                        muxerWrapper.startVideo();
                    } catch (IllegalStateException e) {
                        VideoTrimWork.this.failed = true;
                        videoFrameDecoder = decoder;
                        videoFrameDecoder.interrupt();
                    }
                    return;
                } else {
                    // Frames before the trim start are only released; the first frame after
                    // trimEnd sends audio up to trimEnd in 4-byte steps and interrupts the
                    // decoder, and its buffer is released below.
                    if (firstSampleTime == null) {
                        videoFrameDecoder = decoder;
                    } else {
                        flushAudio(VideoTrimWork.this.trimEnd, false);
                        videoFrameDecoder = decoder;
                        videoFrameDecoder.interrupt();
                        videoFrameDecoder = decoder;
                    }
                }
                videoFrameDecoder.releaseBuffer(frameIntex);

            }

            public final void flushAudio(long untilTime, boolean precisely) {
                // Kept frames send audio in 4096-byte steps, while the final flush at trimEnd uses
                // 4-byte steps so the tail comes close to trimEnd.
                int sampleSize = precisely ? 4096 : 4;
                try {
                    // Byte position in the audio buffer for the given time, aligned to 4 bytes and to the step size
                    double delta = MediaExtensionsKtKt.nanosToSeconds(untilTime - firstSampleTime);
                    // Elapsed seconds times 192,000 gives the byte offset: 0.5 s after
                    // firstSampleTime yields 96,000.
                    long currentSample = (int) Math.round(delta * 2 * 2 * 48000);

                    int limit = (int) (currentSample - currentSample % 4);
                    // Floored to the step and then moved one step back, never below 0, so the sent
                    // audio stays behind the frame time. Example with 4096: 96,000 floors to
                    // 94,208 and gives 90,112; with 4 it gives 95,996.
                    int position = Math.max(0,
                            (limit - limit % sampleSize) - sampleSize
                    );
                    // Only a positive gap since the last send is written; otherwise nothing is
                    // sent and the gate's second flag is released instead.
                    int length = position - audioPosition;
                    if (length > 0) {
                        writeAudioChunks(VideoTrimWork.this, audioBuffer, audioPosition, length);
                        audioPosition = position;
                    } else {
                        syncGate.releaseSecond();
                    }
                } catch (Exception e) {
                    Log.e("VideoTrimWork", new StringBuilder(" Audio Error = ").append(e.getMessage()).toString());
                    // ByteBuffer.allocate is zero-filled, so 4 bytes of silence are queued at the
                    // elapsed time plus timeOffset.
                    writeSamples(ByteBuffer.allocate(4), untilTime - firstSampleTime + timeOffset);
                }
            }
        };
    }

    /**
     * Sends length bytes from offset in slices of at most 20,480 bytes, each stamped with
     * RecordingParams.audioDurationNanos of its offset plus timeOffset. Example: offset 0 and
     * length 50,000 send 20,480 bytes at 0 and at 20,480, then 9,040 bytes at 40,960.
     */
    public static void writeAudioChunks(VideoTrimWork sender, ByteBuffer audioData, int offset, int length) {
        if (audioData != null) {
            int currentOffset = offset;
            int remaining = length;
            // Audio is sent in slices of at most 20480 bytes
            while (remaining > 20_480) {
                long calculateTimestamp = RecordingParams.audioDurationNanos(currentOffset) + sender.timeOffset;
                // Moves audioData's own position; the slice shares its content but has its own
                // position and limit, so each chunk starts at the current offset.
                audioData.position(currentOffset);
                ByteBuffer limit = audioData.slice();
                limit.limit(Math.min(20_480, audioData.limit()));
                remaining -= 20_480;
                currentOffset += 20_480;
                sender.writeSamples(limit, calculateTimestamp);
            }
            long timestamp = RecordingParams.audioDurationNanos(currentOffset) + sender.timeOffset;
            audioData.position(currentOffset);
            ByteBuffer audioChunk = audioData.slice();
            audioChunk.limit(Math.min(remaining, audioData.limit()));
            sender.writeSamples(audioChunk, timestamp);
        } else {
            sender.syncGate.releaseSecond();
        }
    }

    /**
     * Passes the time as a Rational of sampleTime over secondsToNanos(1.0); with no sink or no
     * audio source, the buffer is dropped silently.
     */
    public final void writeSamples(ByteBuffer buffer, long sampleTime) {
        if (sink != null && audioSource2 != null) {
            sink.onAudioFrame(audioSource2.getUuid(), new SimpleAudioSamplesHolder(
                    new Rational(
                            sampleTime,
                            MediaExtensionsKtKt.secondsToNanos(1.0)
                    ),
                    buffer
            ));
        }
    }
}
