/*
 * Turns one instant of a video file into a Bitmap after passing the frame through the visual and
 * autocut effect stacks. The constructor builds a fixed-size effect renderer over a timeline
 * holding a single range for the whole file. It also builds a decoder whose format callback
 * rebuilds the three YUV textures and whose frame callback draws, reads back and flips the chosen
 * frame. extractFrame stores the target time, seeks and plays; the frame callback compares each
 * decoded frame with that stored requestedTimeNs, writes frameBitmap and interrupts playback. The
 * GL calls throughout need the EGL context behind frameClock current on the calling thread.
 */
package app.editor.state;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.os.ParcelUuid;
import android.util.Size;

import app.camera.control2.MediaExtensionsKtKt;
import app.gl.EglSurfaceBase;
import app.gl.GlUtils;
import app.gl.Viewport;
import app.media.audio.DurationProbe;
import app.media.audio.Releasable;
import app.media.decode.DecoderFactory;
import app.media.decode.FrameDecodeEvent;
import app.media.decode.VideoDecoder;
import app.effects.gl.EffectFrameRenderer;
import app.effects.gl.GLEffectsDrawer;
import app.effects.gl.RendererFactory;
import app.ve.timeline.TimelineIndex;
import com.fenriro.sdk.core.Rotation;
import com.fenriro.sdk.core.domain.VideoSourceType;
import com.fenriro.sdk.core.params.ConsistencyMode;
import com.fenriro.sdk.ve.data.VideoDrawParams;
import com.fenriro.sdk.ve.domain.TimeBundle;
import com.fenriro.sdk.ve.domain.VideoRecordRange;
import com.fenriro.sdk.ve.effects.Effects;
import com.fenriro.sdk.ve.media.DecodeParams;
import com.fenriro.sdk.ve.media.MediaDecoder;
import com.fenriro.sdk.ve.render.YuvTexturesKt;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class FrameExtractor implements Releasable {

    public static final int START_INDEX = 0;
    /**
     * One frame at 30 fps in nanoseconds: 1,000,000,000 / 30 with integer division gives
     * 33,333,333.
     */
    public static final long FRAME_INTERVAL_NS = TimeUnit.SECONDS.toNanos(1) / 30;

    public final Size size;
    public final VideoDecoder decoder;
    public final EffectFrameRenderer renderTarget;
    public final GLEffectsDrawer effectRenderer;

    /**
     * Written by extractFrame before seeking and read by the frame callback to decide which
     * decoded frame to keep.
     */
    public long requestedTimeNs;
    /**
     * Replaced by each accepted frame; if a play finishes without accepting one, extractFrame
     * returns the previous Bitmap, or null on the first call.
     */
    public Bitmap frameBitmap;
    public final int[] textureIds = new int[3];

    public FrameExtractor(
            Context context,
            RendererFactory renderFactory,
            DecoderFactory decoderFactory,
            Uri extractFileUri,
            Effects effects,
            EglSurfaceBase frameClock,
            Size fileSize,
            VideoDrawParams drawParams
    ) throws Exception {

        this.size = fileSize;

        GlUtils.checkGlError("Prepare GL in Export Thread");

        // Starts empty; the single whole-file range is set on it only at the end of the
        // constructor, after the decoder exists.
        TimelineIndex effectTimeline = new TimelineIndex();

        renderTarget = renderFactory.createRenderer(size.getWidth(), size.getHeight(), ConsistencyMode.SYNCHRONOUS);

        effectRenderer = GLEffectsDrawer.create(
                renderTarget,
                effectTimeline,
                effects.getVisualStack(),
                effects.getAutocutStack(),
                size.getWidth(),
                size.getHeight(),
                true
        );

        VideoDecoder.DecoderCallback decoderCallback = new VideoDecoder.DecoderCallback() {
            @Override
            public void onDecodeParams(DecodeParams decodeParams) {
                // Deletes the previous names before creating new ones so a second format report
                // does not leak textures; on the first report the array still holds zeros, which
                // glDeleteTextures ignores.
                GLES30.glDeleteTextures(textureIds.length, textureIds, START_INDEX);
                GlUtils.createTextures(textureIds);
                YuvTexturesKt.allocateTextures(decodeParams, textureIds);
            }

            @Override
            public void onFrameRangeReady(kotlin.ranges.LongRange kind, int value) {

            }

            @Override
            public VideoDecoder.DecoderCallback.FormatDrawParams getDrawParams() {
                return new VideoDecoder.DecoderCallback.FormatDrawParams(drawParams, size);
            }

            @Override
            public void onSeekPerformed(long ptsUs) {
            }
        };

        FrameDecodeEvent.DecodeCallback decodeCallback = new FrameDecodeEvent.DecodeCallback() {
            @Override
            public void onFrameDecoded(DecodeParams decodeParams, int frameIntex, ByteBuffer dataBuffer, long presentationClockTimeUs, int currentTrackNumber) {
                long idealFrameTime = presentationClockTimeUs * 1000L;
                // Accepts a frame at or after the target, or one less than a frame interval before
                // it. Example: for a target of 1,000,000,000 ns, a frame at 980,000,000 ns (20 ms
                // early) is kept, while one at 950,000,000 ns (50 ms early) is only released.
                if (idealFrameTime >= requestedTimeNs || Math.abs(idealFrameTime - requestedTimeNs) <  FRAME_INTERVAL_NS) {
                    float frameTimeRecalculatedInSecond = (float) MediaExtensionsKtKt.nanosToSeconds(idealFrameTime);
                    int frameTimeInMs = MediaExtensionsKtKt.nanosToMillis(idealFrameTime);
                    Viewport viewport = new Viewport(START_INDEX, START_INDEX, size.getWidth(), size.getHeight());
                    // Draws into framebuffer 0, the surface of the current EGL context, which is
                    // also what glReadPixels reads below.
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, START_INDEX);
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

                    YuvTexturesKt.uploadTextures(decodeParams, textureIds, dataBuffer);
                    effectRenderer.drawFromBuffer(frameTimeRecalculatedInSecond, decodeParams, textureIds, dataBuffer, new TimeBundle(START_INDEX, frameTimeInMs), viewport, START_INDEX, false);
                    frameClock.swapBuffers();
                    
                    int w = size.getWidth();
                    int h = size.getHeight();
                    // Four bytes per RGBA pixel; a 1280x720 output needs 3,686,400 bytes.
                    byte[] imageBytes = new byte[w * h * 4];
                    ByteBuffer byteBuffer = ByteBuffer.wrap(imageBytes);
                    GLES20.glReadPixels(0, 0, size.getWidth(), size.getHeight(), GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, byteBuffer);

                    Bitmap flippedBitmap = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
                    flippedBitmap.copyPixelsFromBuffer(byteBuffer);
                    // Pixels are read bottom-up, so mirror the image vertically
                    Matrix m = new Matrix();
                    m.postScale(1, -1, size.getWidth() / 2, size.getHeight() / 2);
                    frameBitmap = Bitmap.createBitmap(flippedBitmap, 0, 0, size.getWidth(), size.getHeight(), m, true);
                    flippedBitmap.recycle();

                    // Ends the play loop on the first accepted frame so extractFrame can return.
                    decoder.interrupt();
                }
                // Runs for every decoded frame, accepted or skipped, so each decoder buffer is
                // handed back.
                decoder.releaseBuffer(frameIntex);

            }
        };
        FrameDecodeEvent frameDecodeEvent = new FrameDecodeEvent(decodeCallback);

        decoder = decoderFactory.createDecoder(context, extractFileUri, frameDecodeEvent, decoderCallback);

        // The probed duration in milliseconds sizes one range built with 0L and that duration, so
        // the effect timeline treats the whole file as one clip.
        long duration = new DurationProbe().getDurationMillis(context, extractFileUri, null);
        List<VideoRecordRange> ranges = Collections.singletonList(new VideoRecordRange(
                new ParcelUuid(UUID.randomUUID()),
                duration,
                1f,
                extractFileUri,
                "video/mp4",
                0L, duration,
                Rotation.ROTATION_0,
                drawParams,
                VideoSourceType.GALLERY,
                null,
                false,
                Uri.EMPTY,
                1f,
                true
        ));

        effectTimeline.setRecordRanges(ranges);
    }


    /**
     * Takes the target in nanoseconds and seeks in microseconds, the unit the frame callback
     * reports: 1,500,000,000 ns seeks to 1,500,000 us.
     */
    public final Bitmap extractFrame(long requestedTimeNs) throws Exception {
        this.requestedTimeNs = requestedTimeNs;
        decoder.seekTo(requestedTimeNs / 1_000);

        MediaDecoder.PlayResult finished = decoder.play();
        // Any play result other than FINISHED throws an IOException with no message, and the
        // decoder is not cleared.
        if (finished != MediaDecoder.PlayResult.FINISHED) {
            throw new IOException();
        }
        decoder.clear();
        return frameBitmap;
    }


    @Override
    public void release() {
        // Frees both renderers, then the texture names that the decode-params callback last
        // created.
        renderTarget.release();
        effectRenderer.release();
        GLES30.glDeleteTextures(textureIds.length, textureIds, START_INDEX);
    }
}
