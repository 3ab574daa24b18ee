/*
 * Uploads a Bitmap once into a linear-filtered, edge-clamped 2D texture when constructed, and
 * binds it to unit 0 for every draw that the base class performs. A GL context must be current
 * when it is constructed, rendered and released.
 */
package app.effect.source;

import static android.opengl.GLES20.*;

import android.graphics.Bitmap;
import android.opengl.GLUtils;
import android.util.Size;

import app.gl.GlUtils;

public class BitmapTextureRenderer extends TextureRenderer {
    public final int textureId;

    public BitmapTextureRenderer(Bitmap bitmap, Size size) {
        super(size);
        int[] textures = new int[1];
        glGenTextures(1, textures, 0);

        if (textures[0] != 0) {
            glBindTexture(GL_TEXTURE_2D, textures[0]);
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
            glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
            glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
            GLUtils.texImage2D(GL_TEXTURE_2D, 0, bitmap, 0);
        }

        // An id of zero means glGenTextures gave no texture, so no upload was attempted and
        // construction fails.
        if (textures[0] == 0) {
            throw new RuntimeException("Error loading texture.");
        }

        textureId = textures[0];
        GlUtils.checkGlError(" Load " + this);
    }

    @Override
    public void release() {
        glDeleteProgram(program);
        glDeleteBuffers(1, new int[]{texCoordBuffer}, 0);
        glDeleteTextures(1, new int[]{textureId}, 0);
    }

    @Override
    public void bindExtraParams(int textureHandle, float rotationAngle, float pastTimeSec) {
        // Rotation and time are ignored, so the same still image is drawn on every frame.
        GlUtils.bindTextureUnit(0, textureHandle, textureId, false);
    }
}
