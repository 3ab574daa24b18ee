/*
 * A concrete subclass that adds nothing, so that the abstract Lut3dProgram can be instantiated.
 */
package app.shader.program;

import java.io.IOException;

public class Lut3dProgramImpl extends Lut3dProgram {
    public Lut3dProgramImpl() throws IOException {
    }
}
