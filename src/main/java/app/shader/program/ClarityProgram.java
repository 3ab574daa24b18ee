/*
 * Wraps the clarity fragment shader and caches its uniform locations; of these, setColorMatrix
 * fills the colour matrix and the offset. Locations start at -1, are fetched on first use, and are
 * reset by onHandlesInvalid so that the next call queries them again.
 */
package app.shader.program;

import com.selrevel.R;

import android.graphics.ColorMatrix;
import android.opengl.GLES20;

import java.io.IOException;

import app.editor.sdk.render.glsl.FragmentShader;
import app.editor.sdk.render.glsl.VertexShader;
import ly.img.android.opengl.canvas.GlProgram;

public class ClarityProgram extends GlProgram {
    public int imageLocation = -1;
    public int pixelDimensionLocation = -1;
    public int clarityLocation = -1;
    public int colorMatrixLocation = -1;
    public int colorOffsetLocation = -1;
    public float[] colorMatrixValues = new float[16];

    public ClarityProgram() throws IOException {
        super(new VertexShader(R.raw.vertex_shader_default), new FragmentShader(R.raw.fragment_shader_clarity));
    }

    @Override
    public void onHandlesInvalid() {
        imageLocation = -1;
        pixelDimensionLocation = -1;
        clarityLocation = -1;
        colorMatrixLocation = -1;
        colorOffsetLocation = -1;
    }

    /** The 4x5 color matrix as a 4x4 matrix and an offset column scaled to 0..1. */
    public void setColorMatrix(ColorMatrix colorMatrix) {
        float[] array = colorMatrix.getArray();
        // Row r of the 20-float array starts at index r*5, so copying four floats from 0, 5, 10
        // and 15 drops the fifth column. Each row fills four consecutive slots, which GL reads as
        // one column because transpose is false.
        System.arraycopy(array, 0, this.colorMatrixValues, 0, 4);
        System.arraycopy(array, 5, this.colorMatrixValues, 4, 4);
        System.arraycopy(array, 10, this.colorMatrixValues, 8, 4);
        System.arraycopy(array, 15, this.colorMatrixValues, 12, 4);
        if (colorMatrixLocation == -1) {
            colorMatrixLocation = getUniform("u_colorMatrix");
        }
        GLES20.glUniformMatrix4fv(colorMatrixLocation, 1, false, this.colorMatrixValues, 0);
        if (colorOffsetLocation == -1) {
            colorOffsetLocation = getUniform("u_colorOffset");
        }
        // The fifth-column entries sit at 4, 9, 14 and 19; dividing by 255 maps an offset of 51 to
        // 0.2.
        GLES20.glUniform4f(colorOffsetLocation, array[4] / 255.0f, array[9] / 255.0f, array[14] / 255.0f, array[19] / 255.0f);
    }
}
