/*
 * Draws one frame asset into a canvas for a chunk of the output, patch-tiled when the asset
 * carries a custom patch description and otherwise as one plain image. The canvas is shifted so
 * the chunk's top-left is the origin, and it is restored afterwards.
 */
package app.frame.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import a0.l.b.Intrinsics;

import ly.img.android.pesdk.backend.frame.CustomPatchFrameAsset;
import ly.img.android.pesdk.backend.model.config.FrameAsset;

public final class FrameAssetDrawer {

  public static void drawFrame(FrameAsset frameAsset, Canvas canvas, Rect base, RectF frameBounds, float scale, Paint paint, int flags) {
    // Bit 0x20 of flags replaces the passed paint with a default one.
    int paintDefaultFlag = flags & 0x20;
    Intrinsics.i(frameAsset, "frameConfig");
    Intrinsics.i(canvas, "canvas");
    Intrinsics.i(base, "drawRegion");
    Intrinsics.i(frameBounds, "chunkRect");
    // Unless the caller supplies its own paint, a fresh one is used with filtering on and
    // anti-aliasing off.
    if (paintDefaultFlag != 0) {
      paint = new Paint();
      paint.setAntiAlias(false);
      paint.setFilterBitmap(true);
    }
    canvas.save();
    try {
      canvas.translate(-frameBounds.left, -frameBounds.top);
      CustomPatchFrameAsset asset = frameAsset.j;
      if (asset != null) {
        new PatchRenderer(asset).draw(canvas, base, frameBounds, scale, paint);
      } else {
        new PlainFrameRenderer(frameAsset).draw(canvas, base, frameBounds, paint);
      }
    } finally {
      // Runs in finally so the save is balanced even if a renderer throws.
      canvas.restore();
    }
  }
}
