package app.opengl.program;

import java.io.IOException;

/**
 * Concrete YUV conversion program.
 */
@SuppressWarnings("unused")
public class YuvProgramImpl extends YuvProgram {
  /**
   * YuvProgramImpl Constructor
   */
  public YuvProgramImpl() throws IOException {
    // Adds nothing; lets the abstract YuvProgram be instantiated with its shaders.
    super();
  }
}
