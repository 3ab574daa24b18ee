/*
 * Converts a packed ARGB color int into four floats in 0..1 and uploads them to the u_bgColor
 * uniform, looking up its location only while the cached value is -1.
 */
package app.opengl.program;

import android.graphics.Color;
import android.opengl.GLES20;

import java.io.IOException;

/**
 * OpenGl program with a background color uniform.
 */
public class BackgroundColorProgram extends ShaderProgramBase {

  @SuppressWarnings("unused")
  public BackgroundColorProgram() throws IOException {
  }

  public void setBackgroundColor(int intColor) {
    // Each channel, 0 to 255, is divided by 255, so 0xFF808080 gives alpha 1.0 and about 0.502 for
    // r, g and b.
    float r = Color.red(intColor) / 255f;
    float g = Color.green(intColor) / 255f;
    float b = Color.blue(intColor) / 255f;
    float a = Color.alpha(intColor) / 255f;

    if (backgroundColorLocation == -1) {
      backgroundColorLocation = getUniform("u_bgColor");
    }
    GLES20.glUniform4f(backgroundColorLocation, r, g, b, a);
  }
}
