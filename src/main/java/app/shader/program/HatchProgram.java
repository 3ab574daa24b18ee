package app.shader.program;

import android.opengl.GLES20;

import com.selrevel.R;

import java.io.IOException;

import app.video.gl.GlTexture;
import app.editor.sdk.render.glsl.FragmentShader;
import app.editor.sdk.render.glsl.VertexShader;
import ly.img.android.opengl.canvas.GlProgram;

public abstract class HatchProgram extends GlProgram {
    public int uniformLocation0 = -1;
    public int uniformLocation1 = -1;
    public int imageLocation = -1;
    public int uniformLocation3 = -1;

    public HatchProgram() throws IOException {
        super(new VertexShader(R.raw.vertex_shader_default), new FragmentShader(R.raw.fragment_shader_hatch));
    }

    @Override
    public void onHandlesInvalid() {
        uniformLocation0 = -1;
        uniformLocation1 = -1;
        imageLocation = -1;
        uniformLocation3 = -1;
    }

    public void bindImage(GlTexture texture) {
        if (imageLocation == -1) {
            imageLocation = getUniform("u_image");
        }
        texture.bindToUnit(this.imageLocation, GLES20.GL_TEXTURE0);
    }
}
