/*
 * Loops a GifDecoder's frames through a single texture. The constructor sums all frame durations
 * and allocates an empty RGBA texture at the decoder's frame size; this class itself writes no
 * pixels into it. On each draw it binds the texture, maps elapsed time onto the looping timeline,
 * and asks the decoder to seek the matching frame.
 */
package app.effect.source;

import static android.opengl.GLES20.*;

import android.util.Size;

import java.util.List;

import app.gl.GlUtils;

public class FrameSequenceRenderer extends TextureRenderer {
    public final GifDecoder frames;
    public final long totalDuration;
    public final int textureId;


    public FrameSequenceRenderer(GifDecoder frames, Size size) throws IllegalArgumentException {
        super(size);

        this.frames = frames;

        long totalDuration = 0;
        for (long duration : frames.getFrameTimes()) {
            totalDuration += duration;
        }
        this.totalDuration = totalDuration;

        int[] textures = new int[1];
        glGenTextures(1, textures, 0);
        textureId = textures[0];

        //Init texture memory
        if (textures[0] == 0) {
            throw new IllegalArgumentException(" Wrong Texture ID");
        }

        glBindTexture(GL_TEXTURE_2D, textures[0]);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);

        glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA,
                this.frames.getSize().getWidth(), this.frames.getSize().getHeight(), 0,
                GL_RGBA, GL_UNSIGNED_BYTE, null);
        glBindTexture(GL_TEXTURE_2D, 0);

    }

    @Override
    public void bindExtraParams(int textureHandle, float rotationAngle, float pastTimeSec) {
        //set texture
        GlUtils.bindTextureUnit(0, textureHandle, textureId, false);

        // Example: durations 100, 100 and 100 give a total of 300, so 0.45 s becomes 450 % 301 =
        // 149 ms. With no frames the total is 0 and the stamp is always 0.
        final long stamp = Math.round(pastTimeSec * 1000f) % (totalDuration + 1);//to ms

        int frameIdx = 0;

        long timeBase = 0;
        final List<Long> durations = frames.getFrameTimes();

        // For stamp 149 the running sum reaches 100 and then 200, stopping at frame 1. The last
        // frame is never tested, so a stamp beyond the earlier frames selects it, and an empty
        // list yields frame 0.
        for (; frameIdx < durations.size() - 1; frameIdx++) {
            timeBase += durations.get(frameIdx);
            if (timeBase >= stamp) break;
        }

        frames.seekFrame(frameIdx);

    }

    @Override
    public void release() {
        glDeleteProgram(program);
        glDeleteBuffers(1, new int[]{texCoordBuffer}, 0);
        glDeleteTextures(1, new int[]{textureId}, 0);

        // The decoder is released too, so it must not be used after this renderer is released.
        frames.release();
    }
}
