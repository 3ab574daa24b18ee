/*
 * Base class for export work that renders frames through GL into a MediaEncoder and timestamps
 * them. The constructor registers the work as the encoder's error listener, replacing any earlier
 * listener. A subclass's processFrames calls encodeFrame for each frame. encodeFrame picks a time
 * boundary and computes the presentation time, then has the subclass drawFrame, swaps the frame to
 * the encoder and starts video muxing.
 */
package app.export.encoder;

import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.util.Log;
import android.util.Size;

import app.audio.encode.MuxerWrapper;
import app.camera.control2.MediaExtensionsKtKt;
import app.editor.state.DecodeErrorListener;
import app.effects.gl.GLEffectsDrawer;
import app.export.ExportParams;
import app.gl.EglCore;
import app.gl.EglSurfaceBase;
import app.gl.Viewport;

import com.fenriro.sdk.ve.domain.TimeBundle;

import java.util.Objects;

public abstract class VideoExportWork2 implements DecodeErrorListener {
    public final MediaEncoder encoder;
    public final float[] frameRate;
    public final long[] startBoundariesTimes;
    public final int videoIndex;
    public final long timeOffset;
    /**
     * Counts frames passed to the encoder, including frames whose startVideo failed. Frames
     * skipped past the last boundary are not counted.
     */
    public int frameCount;
    public final GLEffectsDrawer renderer;
    public final Viewport viewport;

    public VideoExportWork2(ExportParams exportParams, int videoIndex, long timeOffset, GLEffectsDrawer gLEffectsDrawer, MediaEncoder mediaEncoder, long[] startBoundariesTimes, float[] frameRate) {
        this.videoIndex = videoIndex;
        this.timeOffset = timeOffset;
        this.renderer = gLEffectsDrawer;
        this.encoder = mediaEncoder;
        this.startBoundariesTimes = startBoundariesTimes;
        this.frameRate = frameRate;
        Size size = exportParams.getSize();
        this.viewport = new Viewport(0, 0, size.getWidth(), size.getHeight());
        mediaEncoder.errorListener = this;
    }

    public void encodeFrame(long timeNanos) {
        int boundaryIndex = MediaExtensionsKtKt.nanosToMillis(timeNanos);
        long[] boundaries = this.startBoundariesTimes;
        // A time whose index from nanosToMillis lies past the last boundary is dropped, with no
        // draw and no count.
        if (boundaryIndex >= boundaries.length) {
            return;
        }
        int remainderNanos = (int) (timeNanos % 1000000L);
        // The sub-millisecond rest is scaled by 1 / frameRate of that boundary and added to the
        // boundary's start. For example, timeNanos 33,333,333 leaves a rest of 333,333, and a rate
        // of 2.0 adds 166,666 ns.
        long scaledTime = boundaries[boundaryIndex] + (long) (1.0 / this.frameRate[boundaryIndex] * (long) remainderNanos);
        long presentationTime = this.timeOffset + scaledTime;
        TimeBundle timeBundle = new TimeBundle(this.videoIndex, boundaryIndex);
        float timeSeconds = (float) MediaExtensionsKtKt.nanosToSeconds(presentationTime);
        this.encoder.frameRenderer.makeCurrent();
        drawFrame(this.renderer, timeSeconds, timeBundle, this.viewport);
        MediaEncoder mediaEncoder = this.encoder;
        EglSurfaceBase surfaceBase = mediaEncoder.frameRenderer;
        EglCore eglCore = surfaceBase.eglCore;
        EGLSurface eglSurface = surfaceBase.eglSurface;
        // The presentation time is set before swapBuffers, so it tags the frame being submitted.
        EGLExt.eglPresentationTimeANDROID(eglCore.eglDisplay, eglSurface, presentationTime);
        mediaEncoder.frameRenderer.swapBuffers();
        try {
            mediaEncoder.muxer.startVideo();
        } catch (IllegalStateException e) {
            MuxerWrapper muxer = mediaEncoder.muxer;
            Objects.requireNonNull(muxer);
            Log.w("MediaEncoder", "Muxer. Video encoding failed!");
            // On failure the muxer is flagged and aborted, and then the current error listener is
            // told; the caller's frame loop goes on.
            muxer.error = true;
            muxer.abort();
            DecodeErrorListener decodeErrorListener = mediaEncoder.errorListener;
            if (decodeErrorListener != null) {
                decodeErrorListener.onError(e);
            }
        }
        this.frameCount++;
    }

    public abstract void processFrames(Tracker tracker);

    public abstract void drawFrame(GLEffectsDrawer gLEffectsDrawer, float timeSeconds, TimeBundle timeBundle, Viewport viewport);

    public abstract void stop();

    public interface Tracker {
        void onProgress(int progress);
    }
}
