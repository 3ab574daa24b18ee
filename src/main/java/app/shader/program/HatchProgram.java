/*
 * Drives the hatch fragment shader with one image on texture unit 0 and three float uniforms:
 * delta, width and height. Locations are looked up lazily and cached, and onHandlesInvalid resets
 * them to -1 so the next setter call fetches them again.
 */
package app.shader.program;

import android.opengl.GLES20;

import com.selrevel.R;

import java.io.IOException;

import app.video.gl.GlTexture;
import app.editor.sdk.render.glsl.FragmentShader;
import app.editor.sdk.render.glsl.VertexShader;
import ly.img.android.opengl.canvas.GlProgram;

public class HatchProgram extends GlProgram {
    public int deltaLocation = -1;
    public int heightLocation = -1;
    public int imageLocation = -1;
    public int widthLocation = -1;

    public HatchProgram() throws IOException {
        super(new VertexShader(R.raw.vertex_shader_default), new FragmentShader(R.raw.fragment_shader_hatch));
    }

    @Override
    public void onHandlesInvalid() {
        deltaLocation = -1;
        heightLocation = -1;
        imageLocation = -1;
        widthLocation = -1;
    }

    public void bindImage(GlTexture texture) {
        if (imageLocation == -1) {
            imageLocation = getUniform("u_image");
        }
        texture.bindToUnit(this.imageLocation, GLES20.GL_TEXTURE0);
    }

    /** The distance of the hatch lines, in pixels. */
    public void setDelta(float delta) {
        if (deltaLocation == -1) {
            deltaLocation = getUniform("u_delta");
        }
        // The value is uploaded as given; no unit conversion happens here.
        GLES20.glUniform1f(deltaLocation, delta);
    }

    public void setWidth(float width) {
        if (widthLocation == -1) {
            widthLocation = getUniform("u_width");
        }
        // Width and height are passed through unchanged, with no conversion between pixels and
        // texture coordinates here.
        GLES20.glUniform1f(widthLocation, width);
    }

    public void setHeight(float height) {
        if (heightLocation == -1) {
            heightLocation = getUniform("u_height");
        }
        GLES20.glUniform1f(heightLocation, height);
    }
}
