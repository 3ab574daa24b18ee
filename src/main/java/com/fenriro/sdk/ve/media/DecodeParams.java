/*
 * Holds what drawing a decoded video frame needs: its size, source rotation plus an extra
 * rotation, buffer size and color format, and two pairs of 4x4 OpenGL matrices. One pair is built
 * from the caller's draw params and one from a fixed full-frame center crop. setRotation,
 * setDrawParams and setViewSize rebuild the matrices only when a value changes, and no matrix
 * leaves identity until a view size is set.
 */
package com.fenriro.sdk.ve.media;

import android.graphics.RectF;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.opengl.Matrix;
import android.util.Size;

import com.fenriro.sdk.ve.data.VideoDrawParams;
import com.fenriro.sdk.ve.data.VideoScaleType;

import java.util.Objects;

import app.media.decode.VideoMatrixUtils;

public class DecodeParams {
    static {
        System.loadLibrary("native-ve-sdk");
    }

    public final Size frameSize;
    public final int width, height;
    public int sourceRotation;
    public int codedWidth;
    public int codedHeight;
    public int displayWidth;
    public int displayHeight;
    public int bufferSize;
    public int colorFormat;
    public int rotation;
    public final float[] fitMatrix = new float[16], drawMatrix = new float[16];
    public VideoDrawParams drawParams;
    public Size viewSize;
    public final float[] centerCropFitMatrix = new float[16], centerCropDrawMatrix = new float[16];
    /**
     * Fixed center crop over the whole frame; it never changes, so only rotation and view size
     * alter its matrices.
     */
    public final VideoDrawParams centerCropParams = new VideoDrawParams(VideoScaleType.CenterCrop.instance, new RectF(0, 0, 1, 1));

    public DecodeParams(int width, int height, int sourceRotation, int colorFormat, VideoDrawParams drawParams, Size vSize) {
        Matrix.setIdentityM(fitMatrix, 0);
        Matrix.setIdentityM(drawMatrix, 0);
        Matrix.setIdentityM(centerCropFitMatrix, 0);
        Matrix.setIdentityM(centerCropDrawMatrix, 0);
        this.width = width;
        this.height = height;
        this.frameSize = new Size(width, height);
        this.sourceRotation = sourceRotation;

        this.codedWidth = width;
        this.codedHeight = height;
        this.displayWidth = width;
        this.displayHeight = height;
        // YUV 4:2:0 uses 12 bits per pixel: 1920x1080 gives 1920*1080*3/2 = 3,110,400 bytes.
        this.bufferSize = width * height * 3 / 2;
        this.colorFormat = colorFormat;
        this.drawParams = drawParams;
        this.viewSize = vSize;

        updateMatrices();
        calculateSampleSize();


        // Frame size with sides swapped for a right-angle rotation; the result is not kept
        int totalRotation = getTotalRotation();
        boolean hasRightAngle = totalRotation == 90 || totalRotation == 270;
        new Size(hasRightAngle ? height : width, hasRightAngle ? width : height);
    }

    public DecodeParams(MediaFormat mediaFormat, VideoDrawParams drawParams, Size vSize) {
        // A missing width or height falls back to 1 and a missing rotation to 0; the color format
        // is always YUV420SemiPlanar, whatever the format holds.
        this(mediaFormat.containsKey(MediaFormat.KEY_WIDTH) ? mediaFormat.getInteger(MediaFormat.KEY_WIDTH) : 1,
                mediaFormat.containsKey(MediaFormat.KEY_HEIGHT) ? mediaFormat.getInteger(MediaFormat.KEY_HEIGHT) : 1,
                mediaFormat.containsKey(MediaFormat.KEY_ROTATION) ? mediaFormat.getInteger(MediaFormat.KEY_ROTATION) : 0,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar,
                drawParams, vSize);
    }

    public void setRotation(int angle) {
        // Angles must be non-negative multiples of 90, so -90 or 45 throw. 360 or 450 pass and
        // getTotalRotation folds them, e.g. source 270 plus 180 gives 450 % 360 = 90.
        if (angle < 0 || angle % 90 != 0) {
            throw new RuntimeException("Wrong angle = " + angle);
        } else if (rotation == angle) {
            return;
        }
        rotation = angle;
        updateMatrices();
    }

    public final void updateMatrices() {
        if (viewSize == null) return;

        // The view aspect is computed as a double, e.g. a 1080x1920 view gives 0.5625; a zero view
        // height yields an infinite or NaN ratio rather than an exception.
        VideoMatrixUtils.fitToSize(drawParams, getTotalRotation(), new Size(width, height), ((double) viewSize.getWidth()) / viewSize.getHeight(), fitMatrix);

        // The draw matrices restart from identity on every call, so crop and rotation reflect only
        // the current values.
        Matrix.setIdentityM(drawMatrix, 0);
        VideoMatrixUtils.applyCropRect(drawParams, drawMatrix);
        VideoMatrixUtils.applyRotation(drawMatrix, getTotalRotation());

        VideoMatrixUtils.fitToSize(centerCropParams, getTotalRotation(), new Size(width, height), ((double) viewSize.getWidth()) / viewSize.getHeight(), centerCropFitMatrix);
        Matrix.setIdentityM(centerCropDrawMatrix, 0);
        VideoMatrixUtils.applyCropRect(centerCropParams, centerCropDrawMatrix);
        VideoMatrixUtils.applyRotation(centerCropDrawMatrix, getTotalRotation());
    }

    public void calculateSampleSize() {
        int total = getTotalRotation();
        boolean hasRightAngle = total == 90 || total == 270;
        // Picks the side that ends up vertical after rotation, then doubles from 1 until that side
        // divided by it is at most 320, so the result is at least 2: 1080 gives 540 at 2 and 270
        // at 4, stopping at 4.
        int toCompare = hasRightAngle ? displayWidth : displayHeight;
        int sampleSize = 1;
        do {
            sampleSize *= 2;
        } while (toCompare / sampleSize > 320);
    }

    public int getTotalRotation() {
        return (sourceRotation + rotation) % 360;
    }

    public void setDrawParams(VideoDrawParams newParams) {
        // A null newParams throws NullPointerException here; equal params skip the matrix rebuild.
        if (newParams.equals(drawParams)) return;
        drawParams = newParams;
        updateMatrices();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only frame, coded and display sizes, source rotation and color format take part, and
        // hashCode uses the same fields. The display and coded fields are public and mutable, so
        // changing one while the object is a hash key breaks lookups.
        if (o == null || DecodeParams.class != o.getClass()) return false;
        final DecodeParams that = (DecodeParams) o;
        return width == that.width
                && height == that.height
                && displayWidth == that.displayWidth
                && displayHeight == that.displayHeight
                && sourceRotation == that.sourceRotation
                && colorFormat == that.colorFormat
                && codedWidth == that.codedWidth
                && codedHeight == that.codedHeight;
    }

    public void setViewSize(Size viewSize) {
        // A null viewSize throws NullPointerException here; an equal size skips the rebuild.
        if (viewSize.equals(this.viewSize)) return;
        this.viewSize = viewSize;
        updateMatrices();
    }

    @Override
    public int hashCode() {
        return Objects.hash(width, height, displayWidth, displayHeight, sourceRotation, colorFormat, codedWidth, codedHeight);
    }
}
