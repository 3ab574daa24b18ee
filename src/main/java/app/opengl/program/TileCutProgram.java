/*
 * Adds to the tile program a setter that sends a boolean to the u_cutEdged uniform as 1 or 0. The
 * location is cached in the inherited cutEdgeLocation field.
 */
package app.opengl.program;

import android.opengl.GLES20;

import java.io.IOException;

/**
 * Tile program with a switch for cut edges.
 */
public class TileCutProgram extends TileProgram {

  @SuppressWarnings("unused")
  public TileCutProgram() throws IOException {
  }

  public void setCutEdged(boolean edged) {
    if (cutEdgeLocation == -1) {
      cutEdgeLocation = getUniform("u_cutEdged");
    }
    GLES20.glUniform1i(cutEdgeLocation, edged ? 1 : 0);
  }
}
