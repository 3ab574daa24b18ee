package com.fenriro.sdk.core.gl;

import android.opengl.GLES20;
import android.opengl.Matrix;

import app.gfx.blur.Blitter;
import app.gfx.blur.YuvBlitter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One camera frame kept for the renderer without effects: its pixels in upload-ready buffers (a
 * Y plane and an interleaved UV plane for format 35, YUV_420_888; one RGBA plane otherwise), the
 * GL textures they go to, the matrices to draw them with and the blitter that draws them.
 * Buffers are filled on the camera thread; textures and blitters are made and used on the GL thread.
 */
public class FrameBundle {
    public static final int FORMAT_YUV_420_888 = 35;

    public final int width;
    public final int height;
    public final int format;
    /** RGBA bytes, width * height * 4 (formats other than 35). */
    public ByteBuffer rgbaBuffer;
    /** Y bytes, width * height (format 35). */
    public ByteBuffer yBuffer;
    /** U and V bytes side by side, (width / 2) * (height / 2) * 2 (format 35). */
    public ByteBuffer uvBuffer;
    /** GL texture ids: Y and UV for format 35, RGBA in the first slot otherwise; 0 until made. */
    public final int[] textures = new int[2];
    /** Set when new pixels are in the buffers and not uploaded yet. */
    public volatile boolean pendingUpload;
    public volatile long timestamp;
    /** A 640x480 frame is drawn as its middle 640x360 (60 rows skipped at the top). */
    public final boolean cropped;
    public final float[] textureMatrix = new float[16];
    public final float[] vertexMatrix = new float[16];
    public Blitter rgbaBlitter;
    public YuvBlitter yuvBlitter;

    public FrameBundle(int width, int height, int format) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.cropped = width == 640 && height == 480;
        if (format == FORMAT_YUV_420_888) {
            yBuffer = ByteBuffer.allocateDirect(width * height).order(ByteOrder.nativeOrder());
            uvBuffer = ByteBuffer.allocateDirect((width / 2) * (height / 2) * 2).order(ByteOrder.nativeOrder());
        } else {
            rgbaBuffer = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        }
        Matrix.setIdentityM(textureMatrix, 0);
        Matrix.setIdentityM(vertexMatrix, 0);
    }

    /** Frees the GL objects and drops the buffers. */
    public void release() {
        if (textures[0] != 0 || textures[1] != 0) {
            GLES20.glDeleteTextures(2, textures, 0);
            textures[0] = 0;
            textures[1] = 0;
        }
        if (rgbaBlitter != null) {
            rgbaBlitter.release();
            rgbaBlitter = null;
        }
        if (yuvBlitter != null) {
            yuvBlitter.release();
            yuvBlitter = null;
        }
        rgbaBuffer = null;
        yBuffer = null;
        uvBuffer = null;
    }

    /**
     * Copies a three-plane YUV 4:2:0 image (any row and pixel strides) into a tight Y plane and an
     * interleaved UV plane (U in the first byte of each pair).
     */
    public static void setCameraYUVBuffer(int width, int height, ByteBuffer y, ByteBuffer u, ByteBuffer v,
                                          int pixelStride0, int rowStride0, int pixelStride1, int rowStride1,
                                          int pixelStride2, int rowStride2, ByteBuffer yOut, ByteBuffer uvOut) {
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                yOut.put(row * width + col, y.get(row * rowStride0 + col * pixelStride0));
            }
        }
        int chromaWidth = width / 2;
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < chromaWidth; col++) {
                int out = (row * chromaWidth + col) * 2;
                uvOut.put(out, u.get(row * rowStride1 + col * pixelStride1));
                uvOut.put(out + 1, v.get(row * rowStride2 + col * pixelStride2));
            }
        }
    }

    /** Copies an RGBA image whose rows are rowStride bytes apart into a tight RGBA buffer. */
    public static void setCameraRGBABuffer(int width, int rowStride, int height, ByteBuffer rgba, ByteBuffer out) {
        int rowBytes = width * 4;
        for (int row = 0; row < height; row++) {
            for (int i = 0; i < rowBytes; i++) {
                out.put(row * rowBytes + i, rgba.get(row * rowStride + i));
            }
        }
    }

    /**
     * Sets the texture matrix: a turn of rotationDegrees about the texture's centre, then the
     * mirror flags (1 flips horizontally, 2 flips vertically).
     */
    public static void setTextureTransform(float[] matrix, int rotationDegrees, int mirrorFlags) {
        Matrix.setIdentityM(matrix, 0);
        Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0f);
        Matrix.rotateM(matrix, 0, rotationDegrees, 0f, 0f, 1f);
        Matrix.scaleM(matrix, 0, (mirrorFlags & 1) != 0 ? -1f : 1f, (mirrorFlags & 2) != 0 ? -1f : 1f, 1f);
        Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0f);
    }
}
