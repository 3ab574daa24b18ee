package app.opengl.program;

import com.selrevel.R;

import java.io.IOException;

import app.editor.sdk.render.glsl.FragmentShader;
import app.editor.sdk.render.glsl.VertexShader;
import ly.img.android.opengl.canvas.GlProgram;

/**
 * OpenGl program that prepares PNG data.
 */
public abstract class PngPrepareProgram extends GlProgram {
  /**
   * -1 means the uniform location has not been looked up yet; onHandlesInvalid() sets it back to that value.
   */
  public int location = -1;

  /**
   * PngPrepareProgram Constructor
   */
  public PngPrepareProgram() throws IOException {
    super(new VertexShader(R.raw.vertex_shader_default),
        new FragmentShader(R.raw.fragment_shader_prepare_png_data));
  }

  /**
   * Resets the cached location, so any later lookup has to fetch it again.
   */
  @Override
  public void onHandlesInvalid() {
    location = -1;
  }
}
