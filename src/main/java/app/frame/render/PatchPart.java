/*
 * Three rectangles of one frame edge: the start cap, the center run and the end cap.
 */
package app.frame.render;

import android.graphics.RectF;

public class PatchPart {
  public RectF startRect = new RectF();
  public RectF centerRect = new RectF();
  public RectF endRect = new RectF();
}
