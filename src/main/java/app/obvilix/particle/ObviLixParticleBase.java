/*
 * Draws a scattered-particle background. Non-overlapping squares are placed in a 1000 by 1000 grid
 * outside an inner region set by the insets, then each is scaled to the canvas and filled with a
 * randomly chosen tinted image. Placement, image choice and alpha all come from the passed
 * LcgRandom, so the same generator state yields the same picture. The Paint is built on first use
 * without synchronization and is shared by every particle.
 */
package app.obvilix.particle;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.text_design.model.background.ObviLixParticlesBackgroundPaint;
import ly.img.android.pesdk.kotlin_extension.ImageDrawMode;

import app.random.LcgRandom;
import app.obvilix.DrawUtilsKt;
import app.model.size.SizeValue;

import kotlin.LazyKt;
import kotlin.math.MathKt;

public class ObviLixParticleBase implements ObviLixPainter {

  public final List<ImageSource> images;
  public final float density;
  public final int count;

  public final Lazy paintLazy;
  public final Paint getPaint() {
    return (Paint) paintLazy.getValue();
  }

  // bits set in defaultMask replace density (2) and count (4) with their defaults
  public ObviLixParticleBase(List images, float density, int count, int defaultMask) {
    Intrinsics.checkNotNullParameter(images, "images");
    // Mask 6 gives density 0.04 and count 50. The triangle subclass relies on this, while the
    // brush and circle subclasses keep their own density.
    float actualDensity = (defaultMask & 2) != 0 ? 0.04f : density;
    int actualCount = (defaultMask & 4) != 0 ? 50 : count;
    this.images = images;
    this.density = actualDensity;
    this.count = actualCount;
    this.paintLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, ObviLixParticlesBackgroundPaint.INSTANCE);
  }

  @Override
  public  void draw(Canvas canvas, SizeValue size, MultiRect relativeInsets, int color, LcgRandom pseudoRandom) {
    Intrinsics.checkNotNullParameter(canvas, "canvas");
    Intrinsics.checkNotNullParameter(size, "size");
    Intrinsics.checkNotNullParameter(relativeInsets, "relativeInsets");
    Intrinsics.checkNotNullParameter(pseudoRandom, "pseudoRandom");
    if (!this.images.isEmpty()) {
      int PRECISION = 1000;
      // Boundaries starts as the whole grid and is shrunk by the insets; particles must not touch
      // it. Example: insets of 0.1 on every side with aspect ratio 1 give 100..900 both ways,
      // which leaves a 100-unit band for particles.
      MultiRect boundaries = MultiRect.obtainFromFloats((float) 0, (float) 0, (float) PRECISION, (float) PRECISION);
      float value = boundaries.top
        + MathKt.roundToInt(relativeInsets.top * PRECISION * size.getAspectRatio());
      boundaries.top = value;
      value = boundaries.left
        + MathKt.roundToInt(relativeInsets.left * PRECISION);
      boundaries.left = value;
      value = boundaries.right
        - MathKt.roundToInt(relativeInsets.right * PRECISION);
      boundaries.right = value;
      value = boundaries.bottom
        - MathKt.roundToInt(relativeInsets.bottom * PRECISION * size.getAspectRatio());
      boundaries.bottom = value;
      Intrinsics.checkNotNullExpressionValue(boundaries, "MultiRect.obtain(0.0f,0.\u2026)).roundToInt()\n        }");
      ArrayList placedParticles = new ArrayList();
      int placed = 0;
      int attempts = 0;

      while (placed < this.count) {
        // The attempt cap ends the loop when space runs out. Fewer than count particles can then
        // be drawn, or none at all, and no error is raised.
        if (attempts >= 1000) {
          break;
        }

        ++attempts;
        // Example: density 0.04 with aspect ratio 1 gives half-sizes of 40, so each candidate is
        // an 80-unit square centred in 40..960, which keeps it inside the grid.
        int particleHalfSizeX = MathKt.roundToInt(this.density * PRECISION);
        int particleHalfSizeY = MathKt.roundToInt(this.density * PRECISION * size.getAspectRatio());

        int x = pseudoRandom.nextInt(new IntRange(particleHalfSizeX, PRECISION - particleHalfSizeX));
        int y = pseudoRandom.nextInt(new IntRange(particleHalfSizeY, PRECISION - particleHalfSizeY));

        MultiRect pos = MultiRect.obtainFromFloats(
                (float) (x - particleHalfSizeX),
                (float) (y - particleHalfSizeY),
                (float) (x + particleHalfSizeX),
                (float) (y + particleHalfSizeY)
        );
        Intrinsics.checkNotNullExpressionValue(pos, "MultiRect.obtain(\n      \u2026).toFloat()\n            )");
        boolean noIntersects;
        // A candidate is kept only if it misses both the inner region and every particle placed so
        // far. Each rejection still uses up one attempt.
        if (!pos.intersect(boundaries)) {
          noIntersects = true;

          for (Iterator iterator = placedParticles.iterator(); iterator.hasNext(); ) {
            ObviLixParticle particle = (ObviLixParticle) iterator.next();
            if (pos.intersect(particle.frame)) {
              noIntersects = false;
              break;
            }
          }
        } else {
          noIntersects = false;
        }

        if (noIntersects) {
          placedParticles.add(new ObviLixParticle(pos));
          ++placed;
        }
      }

      // The tint is set once on the shared paint before the loop, so every particle gets the same
      // colour.
      DrawUtilsKt.setTintColorFilter(this.getPaint(), color);
      canvas.save();
      Iterator particleIterator = ((Iterable) placedParticles).iterator();

      while (particleIterator.hasNext()) {
        ObviLixParticle particle = (ObviLixParticle) particleIterator.next();
        ImageSource img = (ImageSource) pseudoRandom.pick(this.images);
        // Each particle gets its own opacity, from 140 to 230 out of 255.
        this.getPaint().setAlpha(pseudoRandom.nextInt(new IntRange(140, 230)));
        MultiRect frameRect = particle.getContentFrame();
        // Grid units map to pixels separately per axis. For example, width 500 gives scaleX 0.5,
        // turning content edges 12 and 108 into 6 and 54.
        float scaleX = size.width / (float) PRECISION;
        float scaleY = size.height / (float) PRECISION;
        frameRect.top *= scaleY;
        frameRect.left *= scaleX;
        frameRect.right *= scaleX;
        frameRect.bottom *= scaleY;
        frameRect.applyConstraints(null);
        Intrinsics.checkNotNullExpressionValue(frameRect, "particle.contentFrame.sc\u2026 size.height / PRECISION)");
        DrawUtilsKt.drawImage(canvas, img, frameRect, this.getPaint(), ImageDrawMode.FIT, null);
        particle.getContentFrame().recycle2();
      }

      canvas.restore();
    } else {
      // An empty image list throws before anything is placed or drawn, and before the canvas is
      // saved.
      throw new RuntimeException("Images are empty!");
    }
  }
}
