package ui.preview.render.texture;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import app.video.gl.GlTexture;
import ui.preview.render.frame.FrameRenderer;

/**
 * The external texture the camera draws its preview frames into (through its SurfaceTexture); a
 * new frame marks the frame renderer's frame available and asks its view to draw.
 */
public class TextureFrameRenderer extends GlTexture implements SurfaceTexture.OnFrameAvailableListener {
    public FrameRenderer frameRenderer;
    public SurfaceTexture surfaceTexture;
    public int previewWidth;
    public int previewHeight;
    public int minFilter = GLES20.GL_LINEAR;
    public int magFilter = GLES20.GL_LINEAR;
    public int wrapS = GLES20.GL_CLAMP_TO_EDGE;
    public int wrapT = GLES20.GL_CLAMP_TO_EDGE;

    public TextureFrameRenderer() {
        super(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
    }

    /** The GL texture, made on first use (on the GL thread). */
    public int getTextureHandle() {
        if (textureHandle == 0) {
            int[] handles = new int[1];
            GLES20.glGenTextures(1, handles, 0);
            textureHandle = handles[0];
        }
        return textureHandle;
    }

    /** Keeps the filters and wraps and sets them on the texture. */
    public void setTextureParameters(int minFilter, int magFilter, int wrapS, int wrapT) {
        this.minFilter = minFilter;
        this.magFilter = magFilter;
        this.wrapS = wrapS;
        this.wrapT = wrapT;
        GLES20.glBindTexture(textureType, getTextureHandle());
        GLES20.glTexParameteri(textureType, GLES20.GL_TEXTURE_MIN_FILTER, minFilter);
        GLES20.glTexParameteri(textureType, GLES20.GL_TEXTURE_MAG_FILTER, magFilter);
        GLES20.glTexParameteri(textureType, GLES20.GL_TEXTURE_WRAP_S, wrapS);
        GLES20.glTexParameteri(textureType, GLES20.GL_TEXTURE_WRAP_T, wrapT);
    }

    /** Forgets the preview size and renderer of an earlier camera setup. */
    public void reset() {
        frameRenderer = null;
        previewWidth = 0;
        previewHeight = 0;
    }

    @Override
    public int getTextureWidth() {
        return previewWidth;
    }

    @Override
    public int getTextureHeight() {
        return previewHeight;
    }

    /** A new frame was latched into the texture. */
    public void onFrameUpdated() {
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        FrameRenderer renderer = frameRenderer;
        if (renderer == null) {
            return;
        }
        synchronized (renderer) {
            renderer.frameAvailable = true;
        }
        if (renderer.callback instanceof ly.img.android.opengl.egl.GLSurfaceView) {
            ((ly.img.android.opengl.egl.GLSurfaceView) renderer.callback).requestRender(true);
        }
    }
}
