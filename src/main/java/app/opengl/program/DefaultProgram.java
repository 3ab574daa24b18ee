package app.opengl.program;

import android.opengl.GLES20;

import com.selrevel.R;

import java.io.IOException;

import app.editor.sdk.render.glsl.FragmentShader;
import app.editor.sdk.render.glsl.VertexShader;
import app.video.gl.GlTexture;
import ly.img.android.opengl.canvas.GlProgram;

/**
 * OpenGl program with the default shaders.
 */
public abstract class DefaultProgram extends GlProgram {
  /**
   * -1 means not yet looked up; onHandlesInvalid() sets it back to -1.
   */
  public int textureLocation = -1;

  /**
   * DefaultProgram Constructor
   */
  public DefaultProgram() throws IOException {
    super(new VertexShader(R.raw.vertex_shader_default),
        new FragmentShader(R.raw.fragment_shader_default));
  }

  @Override
  public void onHandlesInvalid() {
    textureLocation = -1;
  }

  public void bindTexture(GlTexture glTexture) {

    // The location is looked up on the first bind and cached. After onHandlesInvalid() the next
    // bind fetches it again.
    if (textureLocation == -1) {
      textureLocation = getUniform("u_image");
    }
    glTexture.bindToUnit(textureLocation, GLES20.GL_TEXTURE0);

  }
}
