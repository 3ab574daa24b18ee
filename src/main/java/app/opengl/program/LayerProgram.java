package app.opengl.program;

import com.selrevel.R;

import java.io.IOException;

import app.editor.sdk.render.glsl.FragmentShader;
import app.editor.sdk.render.glsl.VertexShader;
import ly.img.android.opengl.canvas.GlProgram;

/**
 * OpenGl program that draws a layer.
 */
public abstract class LayerProgram extends GlProgram {
  /**
   * All four locations start at -1, meaning not yet looked up.
   */
  public int imageLocation = -1;
  public int cutEdgeLocation = -1;
  public int maskLocation = -1;
  public int blendLocation = -1;

  /**
   * LayerProgram Constructor
   */
  public LayerProgram() throws IOException {
    super(new VertexShader(R.raw.vertex_shader_layer), new FragmentShader(R.raw.fragment_shader_layer));
  }

  /**
   * onHandlesInvalid() returns every cached location to -1, so any location field added later must be reset here
   * too.
   */
  @Override
  public void onHandlesInvalid() {
    imageLocation = -1;
    cutEdgeLocation = -1;
    maskLocation = -1;
    blendLocation = -1;
  }
}
