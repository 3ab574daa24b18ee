/*
 * Encodes a still picture as a video segment. The constructor renders the slide once into a
 * texture, and processFrames redraws that same texture for every frame of the requested duration
 * at a fixed 30 frames per second. Each frame goes through the base class encodeFrame, which sets
 * the frame's time, calls drawFrame to draw the texture with an identity matrix, and hands the
 * frame to the encoder. The texture is deleted once processFrames has drawn its last frame.
 */
package app.export.encoder;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.SystemClock;
import android.util.Log;

import app.camera.control2.MediaExtensionsKtKt;
import app.effects.gl.GLEffectsDrawer;
import app.export.ExportParams;
import app.gl.GlUtils;
import app.gl.Viewport;
import app.render.slide.FileSlide;
import app.render.slide.Scaler;
import app.render.slide.Slide2;

import com.fenriro.sdk.ve.domain.TimeBundle;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class PictureExportWork extends VideoExportWork2 {
    public final float[] matrix = new float[16];
    public final int textureId = GlUtils.createTexture();
    public final long durationNanos;

    /**
     * slide2 must be a FileSlide, or the cast throws ClassCastException. Field initializers,
     * including texture creation, run after the base constructor has registered this work as the
     * encoder's error listener and before this body.
     */
    public PictureExportWork(ExportParams exportParams, int videoIndex, long timeOffset, long durationNanos, GLEffectsDrawer renderer, MediaEncoder encoder, long[] startBoundariesTimes, float[] frameRate, Slide2 slide2, Scaler scaler) throws IOException {
        super(exportParams, videoIndex, timeOffset, renderer, encoder, startBoundariesTimes, frameRate);
        Matrix.setIdentityM(this.matrix, 0);
        this.durationNanos = durationNanos;
        ((FileSlide) slide2).render(this.textureId, scaler);
    }

    @Override // app.export.encoder.VideoExportWork2
    public void drawFrame(GLEffectsDrawer gLEffectsDrawer, float timeSeconds, TimeBundle timeBundle, Viewport viewport) {
        gLEffectsDrawer.drawWithMatrices(timeSeconds, this.textureId, timeBundle, viewport, this.matrix, this.matrix, 0, false);
    }

    @Override // app.editor.state.DecodeErrorListener
    public void onError(Throwable error) {
        Log.w("ExportTask", "Failed to encode picture video frame", error);
    }

    @Override // app.export.encoder.VideoExportWork2
    public void processFrames(Tracker tracker) {
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // Still picture is encoded at 30 frames per second
        long frameDurationNanos = TimeUnit.SECONDS.toNanos(1) / ((long) 30);
        // Integer division drops partial frames. One second divided by 30 gives 33,333,333 ns per
        // frame. A 2 s duration then gives 2,000,000,000 / 33,333,333 = 60 frames, at times 0
        // through 59 × 33,333,333 ns. A duration shorter than one frame gives no frames.
        long frameCount = this.durationNanos / frameDurationNanos;
        int frame = 0;
        while (true) {
            long frameIndex = frame;
            if (frameIndex >= frameCount) {
                break;
            }
            long frameTimeNanos = frameIndex * frameDurationNanos;
            // Progress is reported in milliseconds before each frame is drawn.
            int nanosToMillis = MediaExtensionsKtKt.nanosToMillis(frameTimeNanos);
            tracker.onProgress(nanosToMillis);
            encodeFrame(frameTimeNanos);
            frame++;
        }
        long elapsedNanos = SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos;
        String formatNanosAsSeconds = MediaExtensionsKtKt.formatNanosAsSeconds(elapsedNanos);
        // The zero check avoids dividing by zero when no frames were encoded.
        long averageNanos = frameCount > 0L ? elapsedNanos / frameCount : 0L;
        StringBuilder stats = new StringBuilder("Video processing stats: num frames = ").append(frameCount).append(", AVG speed = ");
        stats.append(averageNanos);
        stats.append(" ms. Time = ");
        stats.append(formatNanosAsSeconds);
        Log.d("ExportTask", stats.append(" ms").toString());
        GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
    }

    @Override // app.export.encoder.VideoExportWork2
    public void stop() {
        Log.d("ExportTask", "PictureExportWork stop()");
    }
}
