package app.ground.view;

import android.graphics.Canvas;

/**
 * Something that draws onto a canvas.
 */
public interface CanvasDrawable {

  /**
   * Draw the Canvas content
   *
   * @param canvas The canvas to draw on
   */
  void draw(Canvas canvas);
}
