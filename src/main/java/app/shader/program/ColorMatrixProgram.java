/*
 * Uploads an Android ColorMatrix to a colour program whose location fields and getUniform lookup
 * come from ColorProgramBase, reusing one 16-float buffer across calls.
 */
package app.shader.program;

import android.graphics.ColorMatrix;
import android.opengl.GLES20;

import java.io.IOException;

public class ColorMatrixProgram extends ColorProgramBase {
    public float[] colorMatrix = new float[16];

    /**
     * The body is empty; all setup happens in the implicit ColorProgramBase constructor call.
     */
    public ColorMatrixProgram() throws IOException {
    }

    public void setColorMatrix(ColorMatrix colorMatrix) {
        // Split the 4x5 color matrix into a 4x4 matrix and an offset column scaled to 0..1.
        float[] array = colorMatrix.getArray();
        System.arraycopy(array, 0, this.colorMatrix, 0, 4);
        System.arraycopy(array, 5, this.colorMatrix, 4, 4);
        System.arraycopy(array, 10, this.colorMatrix, 8, 4);
        System.arraycopy(array, 15, this.colorMatrix, 12, 4);
        float[] colorMatrix2 = this.colorMatrix;
        if (colorMatrixLocation == -1) {
            colorMatrixLocation = getUniform("u_colorMatrix");
        }
        GLES20.glUniformMatrix4fv(colorMatrixLocation, 1, false, colorMatrix2, 0);
        // The offsets sit at indices 4, 9, 14 and 19 of the row-major array; an offset of 255
        // becomes 1.0.
        float x = array[4] / 255.0f;
        float y = array[9] / 255.0f;
        float z = array[14] / 255.0f;
        float w = array[19] / 255.0f;
        if (colorOffsetLocation == -1) {
            colorOffsetLocation = getUniform("u_colorOffset");
        }
        GLES20.glUniform4f(colorOffsetLocation, x, y, z, w);
    }
}
