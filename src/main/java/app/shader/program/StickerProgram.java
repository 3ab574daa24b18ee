/*
 * Drives the sticker shaders with an image on texture unit 0, a colour matrix and offset, and
 * uniforms for an outside range rectangle, a line colour and a line aspect. Setters cache each
 * uniform location on first use, and onHandlesInvalid resets all six. use() applies the blending
 * flag each time the program is made current, so setBlendingEnabled must be called before use() to
 * take effect on the next draw.
 */
package app.shader.program;

import android.opengl.GLES20;

import com.selrevel.R;

import java.io.IOException;

import app.video.gl.GlTexture;
import app.editor.sdk.render.glsl.FragmentShader;
import app.editor.sdk.render.glsl.VertexShader;
import ly.img.android.opengl.canvas.GlProgram;

public class StickerProgram extends GlProgram {
    public int outsideRangeRectLocation = -1;
    public int colorMatrixLocation = -1;
    public int outsideLineColorLocation = -1;
    public int outsideLineAspectLocation = -1;
    public int imageLocation = -1;
    public int colorOffsetLocation = -1;
    /** The texture target sampled: GL_TEXTURE_2D, or the external target of a video frame. */
    public int textureType = GLES20.GL_TEXTURE_2D;
    public boolean blendingEnabled = false;

    public StickerProgram() throws IOException {
        super(new VertexShader(R.raw.vertex_shader_layer), new FragmentShader(R.raw.fragment_shader_sticker));
    }

    @Override
    public void onHandlesInvalid() {
        outsideRangeRectLocation = -1;
        colorMatrixLocation = -1;
        outsideLineColorLocation = -1;
        outsideLineAspectLocation = -1;
        imageLocation = -1;
        colorOffsetLocation = -1;
    }

    public void setOutsideRangeRect(float minX, float minY, float maxX, float maxY) {
        if (outsideRangeRectLocation == -1) {
            outsideRangeRectLocation = getUniform("u_outsideRangeRect");
        }
        GLES20.glUniform4f(this.outsideRangeRectLocation, minX, minY, maxX, maxY);
    }

    public void setOutsideLineColor(float[] color) {
        if (outsideLineColorLocation == -1) {
            outsideLineColorLocation = getUniform("u_outsideLineColor");
        }
        // glUniform4fv with count 1 reads four floats starting at index 0; on Android, an array
        // shorter than that makes the call throw IllegalArgumentException.
        GLES20.glUniform4fv(this.outsideLineColorLocation, 1, color, 0);
    }

    public void setOutsideLineAspect(float inverseAspect) {
        if (outsideLineAspectLocation == -1) {
            outsideLineAspectLocation = getUniform("u_outsideLineAspect");
        }
        GLES20.glUniform1f(this.outsideLineAspectLocation, inverseAspect);
    }

    public void bindImage(GlTexture texture) {
        if (imageLocation == -1) {
            imageLocation = getUniform("u_image");
        }
        texture.bindToUnit(this.imageLocation, GLES20.GL_TEXTURE0);
    }

    /** The sampled texture's target; a video frame is an external texture. */
    public void setTextureType(int textureType) {
        this.textureType = textureType;
    }

    /** Draws with alpha blending (premultiplied over) while this program is in use. */
    public void setBlendingEnabled(boolean enabled) {
        this.blendingEnabled = enabled;
    }

    @Override
    public void use() {
        super.use();
        if (blendingEnabled) {
            // A source pixel with alpha 1 replaces the destination. With alpha 0.5, the
            // destination keeps half its value and the source colour is added as it is, which
            // assumes premultiplied colour.
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        } else {
            // Disabling blending explicitly keeps blend state left by an earlier program from
            // carrying into this program's draws.
            GLES20.glDisable(GLES20.GL_BLEND);
        }
    }

    /** The sticker's colour filter: the 4x4 part as a matrix, the fifth column as an offset (0..1). */
    public void setColorMatrix(android.graphics.ColorMatrix colorMatrix) {
        if (colorMatrixLocation == -1) {
            colorMatrixLocation = getUniform("u_colorMatrix");
        }
        if (colorOffsetLocation == -1) {
            colorOffsetLocation = getUniform("u_colorOffset");
        }
        float[] m = colorMatrix.getArray();
        // New arrays are allocated on every call, and m is only read.
        float[] matrix = new float[16];
        float[] offset = new float[4];
        // The loop transposes: the entry at (row, column), found at row*5 + column, lands at
        // column*4 + row, so m[1] (row 0, column 1) goes to matrix[4]. The fifth entry of each
        // row, at 4, 9, 14 and 19, becomes the offset divided by 255.
        for (int row = 0; row < 4; row++) {
            for (int column = 0; column < 4; column++) {
                // GL matrices are column-major
                matrix[column * 4 + row] = m[row * 5 + column];
            }
            offset[row] = m[row * 5 + 4] / 255f;
        }
        GLES20.glUniformMatrix4fv(colorMatrixLocation, 1, false, matrix, 0);
        GLES20.glUniform4fv(colorOffsetLocation, 1, offset, 0);
    }
}
