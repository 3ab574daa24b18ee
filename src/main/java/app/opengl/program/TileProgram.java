/*
 * Shader program built from the tile vertex and fragment shaders; it binds a texture to the
 * u_image uniform on texture unit 0. Uniform locations are cached in public fields, with -1
 * meaning not yet looked up, and onHandlesInvalid() clears them so the next use fetches them
 * again. TileCutProgram fills the cutEdgeLocation field.
 */
package app.opengl.program;

import android.opengl.GLES20;

import com.selrevel.R;

import java.io.IOException;

import app.editor.sdk.render.glsl.FragmentShader;
import app.editor.sdk.render.glsl.VertexShader;
import app.video.gl.GlTexture;
import ly.img.android.opengl.canvas.GlProgram;

/**
 * OpenGl program that draws tiles.
 */
public abstract class TileProgram extends GlProgram {

  /**
   * cutEdgeLocation is filled in by TileCutProgram; onHandlesInvalid() resets both locations to -1.
   */
  public int textureLocation = -1;
  public int cutEdgeLocation = -1;

  /**
   * TileProgram Constructor
   */
  public TileProgram() throws IOException {
    super(new VertexShader(R.raw.vertex_shader_tile), new FragmentShader(R.raw.fragment_shader_tile));
  }

  @Override
  public void onHandlesInvalid() {
    textureLocation = -1;
    cutEdgeLocation = -1;
  }

  public void bindTexture(GlTexture glTexture) {

    if (textureLocation == -1) {
      textureLocation = getUniform("u_image");
    }
    glTexture.bindToUnit(textureLocation, GLES20.GL_TEXTURE0);

  }
}
