/*
 * Container for a computed text layout: relative insets, a scale, the laid-out rows, an optional
 * painter and line spacing. The constructor throws on null text, lines, insets or rows. It does
 * not check painter, so painter may be null, and both scale and painter can be reassigned after
 * construction.
 */
package app.model.size;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import text.design.layout.base.TextLayout;
import app.obvilix.particle.ObviLixPainter;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.text_design.type.Words;

public final class ObviLixLayout {


  public final MultiRect relativeInsets;
  public float scale;
  public final List<TextLayout> rows;
  public ObviLixPainter painter;
  public final float spacing;

  public ObviLixLayout(String text, ArrayList<Words> lines, MultiRect relativeInsets, float scale, List<TextLayout> rows, ObviLixPainter painter, float spacing) {
    Intrinsics.checkNotNullParameter(text, "text");
    Intrinsics.checkNotNullParameter(lines, "lines");
    Intrinsics.checkNotNullParameter(relativeInsets, "relativeInsets");
    Intrinsics.checkNotNullParameter(rows, "rows");
    this.relativeInsets = relativeInsets;
    this.scale = scale;
    this.rows = rows;
    this.painter = painter;
    this.spacing = spacing;
  }
}
