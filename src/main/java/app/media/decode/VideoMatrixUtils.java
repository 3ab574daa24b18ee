/*
 * Builds 4x4 OpenGL matrices for drawing a video frame. fitToSize resets a matrix to a scale that
 * fits or crops the cropped video into a target aspect ratio, applyCropRect maps into the
 * normalized crop rectangle, and applyRotation adds a rotation about the texture center (0.5,
 * 0.5). centerOffsetMatrix and uncenterOffsetMatrix are shared by every call, so writing to them
 * changes all later rotations.
 */
package app.media.decode;

import android.graphics.RectF;
import android.opengl.Matrix;
import android.util.Size;

import com.fenriro.sdk.ve.data.VideoDrawParams;
import com.fenriro.sdk.ve.data.VideoScaleType;

import static app.gl.GlUtils.copyIdentityMatrix;

public final class VideoMatrixUtils {

    public static final float[] centerOffsetMatrix = copyIdentityMatrix();
    public static final float[] uncenterOffsetMatrix;

    static {
        Matrix.translateM(centerOffsetMatrix, 0, 0.5f, 0.5f, 0.0f);
        uncenterOffsetMatrix = copyIdentityMatrix();
        Matrix.translateM(uncenterOffsetMatrix, 0, -0.5f, -0.5f, 0.0f);
    }

    /**
     * ratio is target width over height; for 90 or 270 the video ratio is inverted. A 1920x1080
     * crop at target 1.0 gives videoRatio 1.778: CenterCrop sets sx 1.778 and sy 1, and other
     * scale types set sx 1 and sy 0.5625.
     */
    public static void fitToSize(VideoDrawParams drawParams, int rotation, Size videoSize, double ratio, float[] matrix) {
        final RectF rect = drawParams.getNormalizedCropRect();
        final double videoW = rect.width() * videoSize.getWidth();
        final double videoH = rect.height() * videoSize.getHeight();
        final var rotated = rotation == 90 || rotation == 270;
        final var videoRatio = rotated ? videoH / videoW : videoW / videoH;

        final boolean toFit = ((drawParams.getScaleType() instanceof VideoScaleType.CenterCrop) && ratio < videoRatio)
                || (!(drawParams.getScaleType() instanceof VideoScaleType.CenterCrop) && ratio > videoRatio);

        final double sx = toFit ? videoRatio / ratio : 1;
        final double sy = toFit ? 1 : ratio / videoRatio;
        Matrix.setIdentityM(matrix, 0);
        Matrix.scaleM(matrix, 0, (float) sx, (float) sy, 1.0f);
    }

    public static void applyCropRect(VideoDrawParams drawParams, float[] matrix) {
        final RectF rect = drawParams.getNormalizedCropRect();
        // Uses 1 - bottom to turn the rect's top-down y into bottom-up texture y, then scales by
        // crop size; both steps post-multiply the existing matrix.
        Matrix.translateM(matrix, 0, rect.left, 1 - rect.bottom, 0);
        Matrix.scaleM(matrix, 0, rect.width(), rect.height(), 1);
    }

    public static void applyRotation(final float[] matrix, int param) {
        float[] tempMatrix = copyIdentityMatrix();
        float[] tempOffsetMatrix = copyIdentityMatrix();
        float[] tempUncenterMatrix = copyIdentityMatrix();
        // Result is center * R * uncenter * matrix, so the existing transform applies first, then
        // a turn of -param degrees about (0.5, 0.5).
        Matrix.setRotateM(tempMatrix, 0, -param, 0, 0, 1);
        Matrix.multiplyMM(tempOffsetMatrix, 0, centerOffsetMatrix, 0, tempMatrix, 0);
        Matrix.multiplyMM(tempUncenterMatrix, 0, tempOffsetMatrix, 0, uncenterOffsetMatrix, 0);
        Matrix.multiplyMM(tempMatrix, 0, tempUncenterMatrix, 0, matrix, 0);
        // multiplyMM output must not overlap its inputs, so the product is built in a temporary
        // and copied back into the caller's array.
        System.arraycopy(tempMatrix, 0, matrix, 0, 16);

    }


}
