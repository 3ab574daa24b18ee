package app.shader.program;

import com.selrevel.R;

import java.io.IOException;

import app.editor.sdk.render.glsl.FragmentShader;
import app.editor.sdk.render.glsl.VertexShader;
import ly.img.android.opengl.canvas.GlProgram;

/**
 * Loads the clarity shader. Only the location reset lives here, and -1 means a location has not
 * been looked up yet.
 */
public abstract class ClarityProgram extends GlProgram {
    public int uniformLocation0 = -1;
    public int uniformLocation1 = -1;
    public int uniformLocation2 = -1;
    public int uniformLocation3 = -1;
    public int uniformLocation4 = -1;

    public ClarityProgram() throws IOException {
        super(new VertexShader(R.raw.vertex_shader_default), new FragmentShader(R.raw.fragment_shader_clarity));
    }

    @Override
    public void onHandlesInvalid() {
        uniformLocation0 = -1;
        uniformLocation1 = -1;
        uniformLocation2 = -1;
        uniformLocation3 = -1;
        uniformLocation4 = -1;
    }
}
