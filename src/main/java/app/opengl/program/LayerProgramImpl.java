/*
 * Makes the abstract layer-shader program instantiable; its constructor only forwards to the
 * parent, which may throw IOException.
 */
package app.opengl.program;

import java.io.IOException;

/**
 * Concrete layer program.
 */
@SuppressWarnings("unused")
public class LayerProgramImpl extends LayerProgram {
  /**
   * LayerProgramImpl Constructor
   */
  public LayerProgramImpl() throws IOException {
    super();
  }
}
