/*
 * Adds a 16-element float array, sized for a 4x4 matrix, to the layer program.
 */
package app.gl.program;

import java.io.IOException;

public class MatrixLayerProgram extends LayerProgram {

    public float[] transformMatrix;

    public MatrixLayerProgram() throws IOException {
        this.transformMatrix = new float[16];
    }
}
