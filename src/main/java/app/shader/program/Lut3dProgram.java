/*
 * Drives the 3D LUT fragment shader with a lookup texture on unit 0, the image on unit 1, and the
 * float uniforms u_hTileCount, u_vTileCount, u_texRes and u_intensity. Every setter and bind
 * method looks up its location on first use and caches it. onHandlesInvalid resets all six
 * locations to -1 so they are fetched again.
 */
package app.shader.program;

import android.opengl.GLES20;

import com.selrevel.R;

import java.io.IOException;

import app.video.gl.GlTexture;
import app.editor.sdk.render.glsl.FragmentShader;
import app.editor.sdk.render.glsl.VertexShader;
import ly.img.android.opengl.canvas.GlProgram;

public abstract class Lut3dProgram extends GlProgram {

    public int lutTextureLocation = -1;
    public int hTileCountLocation = -1;
    public int vTileCountLocation = -1;
    public int imageLocation = -1;
    public int texResLocation = -1;
    public int intensityLocation = -1;

    public Lut3dProgram() throws IOException {
        super(new VertexShader(R.raw.vertex_shader_default), new FragmentShader(R.raw.fragment_shader_3d_lut));
    }

    @Override
    public void onHandlesInvalid() {
        lutTextureLocation = -1;
        hTileCountLocation = -1;
        vTileCountLocation = -1;
        imageLocation = -1;
        intensityLocation = -1;
        texResLocation = -1;
    }

    public void bindLutTexture(GlTexture lutTexture) {
        if (lutTextureLocation == -1) {
            lutTextureLocation = getUniform("u_lutTexture");
        }
        // The LUT uses unit 0 and the image uses unit 1. The two units must differ, because a
        // second bind to the same unit would replace the first texture before the draw samples
        // both.
        lutTexture.bindToUnit(lutTextureLocation, GLES20.GL_TEXTURE0);
    }

    public void setHTileCount(float value) {
        if (hTileCountLocation == -1) {
            hTileCountLocation = getUniform("u_hTileCount");
        }
        // Values are uploaded as floats unchanged; no range check happens here.
        GLES20.glUniform1f(hTileCountLocation, value);
    }

    public void setVTileCount(float value) {
        if (vTileCountLocation == -1) {
            vTileCountLocation = getUniform("u_vTileCount");
        }
        GLES20.glUniform1f(vTileCountLocation, value);
    }

    public void setTexRes(float value) {
        if (texResLocation == -1) {
            texResLocation = getUniform("u_texRes");
        }
        GLES20.glUniform1f(texResLocation, value);
    }

    /**
     * Set the filter intensity.
     */
    public void setIntensity(float intensity) {
        if (intensityLocation == -1) {
            intensityLocation = getUniform("u_intensity");
        }
        GLES20.glUniform1f(intensityLocation, intensity);
    }

    public void bindImage(GlTexture imageTexture) {
        if (imageLocation == -1) {
            imageLocation = getUniform("u_image");
        }
        imageTexture.bindToUnit(imageLocation, GLES20.GL_TEXTURE1);
    }
}
