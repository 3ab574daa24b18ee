package app.shader.program;

import com.selrevel.R;

import java.io.IOException;

import app.editor.sdk.render.glsl.FragmentShader;
import app.editor.sdk.render.glsl.VertexShader;
import ly.img.android.opengl.canvas.GlProgram;

/**
 * Loads the sharpness shader. Its three cached locations use -1 to mean not looked up yet, and the
 * override resets them.
 */
public abstract class SharpnessProgram extends GlProgram {
    public int uniformLocation0 = -1;
    public int uniformLocation1 = -1;
    public int uniformLocation2 = -1;

    public SharpnessProgram() throws IOException {
        super(new VertexShader(R.raw.vertex_shader_default), new FragmentShader(R.raw.fragment_shader_sharpness));
    }

    @Override
    public void onHandlesInvalid() {
        uniformLocation0 = -1;
        uniformLocation1 = -1;
        uniformLocation2 = -1;
    }
}
