package app.shader.program;

import com.selrevel.R;

import java.io.IOException;

import app.editor.sdk.render.glsl.FragmentShader;
import app.editor.sdk.render.glsl.VertexShader;
import ly.img.android.opengl.canvas.GlProgram;

/**
 * Loads the color adjustment shader (the adjustment tool's levels, temperature, gamma, shadows and
 * highlights, and its color matrix). -1 means a location has not been looked up yet.
 */
public abstract class ColorProgramBase extends GlProgram {
    public int imageLocation = -1;
    public int blacksLocation = -1;
    public int whitesLocation = -1;
    public int temperatureLocation = -1;
    public int gammaLocation = -1;
    public int shadowsLocation = -1;
    public int highlightsLocation = -1;
    public int colorMatrixLocation = -1;
    public int colorOffsetLocation = -1;

    public ColorProgramBase() throws IOException {
        super(new VertexShader(R.raw.vertex_shader_default), new FragmentShader(R.raw.fragment_shader_color_adjust));
    }

    @Override
    public void onHandlesInvalid() {
        imageLocation = -1;
        blacksLocation = -1;
        whitesLocation = -1;
        temperatureLocation = -1;
        gammaLocation = -1;
        shadowsLocation = -1;
        highlightsLocation = -1;
        colorMatrixLocation = -1;
        colorOffsetLocation = -1;
    }
}
