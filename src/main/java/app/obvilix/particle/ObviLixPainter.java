/*
 * Contract for drawing a decoration onto a canvas from its size, relative insets, a tint colour
 * and a seeded random source.
 */
package app.obvilix.particle;

import android.graphics.Canvas;

import app.random.LcgRandom;
import app.model.size.SizeValue;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;

public interface ObviLixPainter {

  public abstract  void draw(Canvas canvas, SizeValue size, MultiRect relativeInsets, int color, LcgRandom pseudoRandom);
}
