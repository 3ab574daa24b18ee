package app.opengl.program;

import java.io.IOException;

/**
 * Concrete PNG preparation program.
 */
@SuppressWarnings("unused")
public class PngPrepareProgramImpl extends PngPrepareProgram {
  /**
   * PngPrepareProgramImpl Constructor
   */
  public PngPrepareProgramImpl() throws IOException {
    // Adds nothing; lets the abstract PngPrepareProgram be instantiated with its shaders.
    super();
  }
}
