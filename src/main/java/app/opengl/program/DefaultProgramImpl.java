/*
 * Makes the abstract default-shader program instantiable; its constructor only forwards to the
 * parent constructor.
 */
package app.opengl.program;

import java.io.IOException;

/**
 * Concrete default program.
 */
@SuppressWarnings("unused")
public class DefaultProgramImpl extends DefaultProgram {
  /**
   * DefaultProgramImpl Constructor
   */
  public DefaultProgramImpl() throws IOException {
    super();
  }
}
