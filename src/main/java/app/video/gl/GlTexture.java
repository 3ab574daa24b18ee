package app.video.gl;

import android.opengl.GLES20;

/**
 * A GL texture that a program samples. Subclasses create textureHandle for their textureType.
 */
public abstract class GlTexture {
    public final int textureType;
    public int textureHandle;

    private static int maxSize = 0;

    /** The largest texture side the current GL context allows, read once. */
    public static int getMaxSize() {
        if (maxSize == 0) {
            int[] value = new int[1];
            GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, value, 0);
            maxSize = value[0];
        }
        return maxSize;
    }

    protected GlTexture(int textureType) {
        this.textureType = textureType;
    }

    /** The texture's width in pixels; 0 while it has no content. Textures that hold content override it. */
    public int getTextureWidth() {
        return 0;
    }

    /** The texture's height in pixels; 0 while it has no content. */
    public int getTextureHeight() {
        return 0;
    }

    /** Whether this texture holds camera frames (GL_TEXTURE_EXTERNAL_OES), not a 2D image. */
    public boolean isExternalTexture() {
        return textureType == android.opengl.GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    }

    /** Frees the GL texture (on the GL thread); the next use makes it again. */
    public void releaseGlContext() {
        if (textureHandle != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureHandle}, 0);
            textureHandle = 0;
        }
    }

    /** Binds the texture to textureUnit (GL_TEXTURE0 + n) and points the sampler uniform at it. */
    public void bindToUnit(int uniformLocation, int textureUnit) {
        GLES20.glActiveTexture(textureUnit);
        GLES20.glBindTexture(textureType, textureHandle);
        GLES20.glUniform1i(uniformLocation, textureUnit - GLES20.GL_TEXTURE0);
    }
}
