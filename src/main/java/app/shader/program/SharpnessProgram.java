/*
 * Drives the sharpness fragment shader with one image on texture unit 0, a per-pixel step and a
 * sharpness amount. Locations are fetched on first use and cached; onHandlesInvalid resets all
 * three so they are fetched again.
 */
package app.shader.program;

import com.selrevel.R;

import android.opengl.GLES20;

import java.io.IOException;

import app.editor.sdk.render.glsl.FragmentShader;
import app.editor.sdk.render.glsl.VertexShader;
import app.video.gl.GlTexture;
import ly.img.android.opengl.canvas.GlProgram;

public class SharpnessProgram extends GlProgram {
    public int imageLocation = -1;
    public int pixelDimensionLocation = -1;
    public int sharpnessLocation = -1;

    public SharpnessProgram() throws IOException {
        super(new VertexShader(R.raw.vertex_shader_default), new FragmentShader(R.raw.fragment_shader_sharpness));
    }

    @Override
    public void onHandlesInvalid() {
        imageLocation = -1;
        pixelDimensionLocation = -1;
        sharpnessLocation = -1;
    }

    public void bindImage(GlTexture texture) {
        if (imageLocation == -1) {
            imageLocation = getUniform("u_image");
        }
        texture.bindToUnit(imageLocation, GLES20.GL_TEXTURE0);
    }

    /** The size of one pixel in texture coordinates. */
    public void setPixelDimension(float x, float y) {
        if (pixelDimensionLocation == -1) {
            pixelDimensionLocation = getUniform("u_pixelDimension");
        }
        // For a 1920x1080 image the values would be 1/1920 and 1/1080; they are uploaded as given.
        GLES20.glUniform2f(pixelDimensionLocation, x, y);
    }

    public void setSharpness(float sharpness) {
        if (sharpnessLocation == -1) {
            sharpnessLocation = getUniform("u_sharpness");
        }
        // The amount is passed through without clamping.
        GLES20.glUniform1f(sharpnessLocation, sharpness);
    }
}
