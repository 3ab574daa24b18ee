package app.video.gl;

import android.opengl.GLES20;

/**
 * A GL texture that a program samples. Subclasses create textureHandle for their textureType.
 */
public abstract class GlTexture {
    public final int textureType;
    public int textureHandle;

    protected GlTexture(int textureType) {
        this.textureType = textureType;
    }

    /** Binds the texture to textureUnit (GL_TEXTURE0 + n) and points the sampler uniform at it. */
    public void bindToUnit(int uniformLocation, int textureUnit) {
        GLES20.glActiveTexture(textureUnit);
        GLES20.glBindTexture(textureType, textureHandle);
        GLES20.glUniform1i(uniformLocation, textureUnit - GLES20.GL_TEXTURE0);
    }
}
