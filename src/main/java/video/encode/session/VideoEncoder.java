/*
 * Contract for frame-by-frame encoders: prepare, draw timed frames, flush and stop, with isAsync
 * and getFastTrimTime reporting capabilities.
 */
package video.encode.session;

import app.video.gl.GlTexture;

public interface VideoEncoder {
    void drawFrame(GlTexture glTexture, long timeNanos);

    void flush();

    long getFastTrimTime();

    boolean isAsync();

    void prepare();

    void stop();
}
