/*
 * Draws a custom patch frame by building a horizontal or vertical layout for the draw region and
 * then drawing each edge group's center and cap tiles into the rectangles that layout computes.
 * Drawing happens in coordinates local to the draw region. The layout caches are cleared first, so
 * every draw recomputes the parts for the current size and scale.
 */
package app.frame.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import app.lazy.list.pool.ObjectPool;

import ly.img.android.pesdk.backend.frame.CustomPatchFrameAsset;
import ly.img.android.pesdk.backend.frame.FrameBuildMode;
import ly.img.android.pesdk.backend.frame.FrameImageGroup;
import ly.img.android.pesdk.backend.frame.FrameLayoutMode;
import ly.img.android.pesdk.backend.frame.FrameTileMode;
import ly.img.android.pesdk.backend.frame.ImageTile;
import ly.img.android.pesdk.backend.model.chunk.RectRecycler;

public class PatchRenderer {

  public CustomPatchFrameAsset asset;
  public PatchLayout layout;

  public void draw(Canvas canvas, Rect rect, RectF rectF, float scale, Paint paint) {
    // Layout mode ordinal 0 selects the horizontal layout and ordinal 1 the vertical one.
    int i = asset.a.ordinal();
    if (i != 0) {
      if (i == 1) {
        layout = new VerticalPatchLayout(asset);
      }
    } else {
      layout = new HorizontalPatchLayout(asset);
    }

    canvas.save();
    canvas.translate(rect.left, rect.top);
    // The chunk rect is shifted by the same offset so it matches the translated canvas.
    RectF localRect = new RectF(rectF);
    localRect.offset(-rect.left, -rect.top);
    ObjectPool<Rect> rectPool = RectRecycler.a;
    // A pooled Rect gives the region's size at the origin; it is passed to RectRecycler.c once it
    // has been copied into the layout.
    Rect bounds = RectRecycler.a.acquire();
    bounds.set(rect);
    bounds.offsetTo(0, 0);
    PatchLayout patchLayout = layout;
    // reset the layout to the draw region moved to the origin
    synchronized (patchLayout) {
      patchLayout.bounds.set(bounds);
      // Edge thickness scales the shorter side; for example, a 200x100 region at scale 0.1 gives
      // minSide 100 and tileSize 10.
      patchLayout.tileSize = (float) Math.ceil(scale * (patchLayout.minSide = Math.min(bounds.width(), bounds.height())));
      // Cached parts depend on bounds and tileSize, so they must be rebuilt for this draw.
      patchLayout.bottomPart = null;
      patchLayout.endPart = null;
      patchLayout.topPart = null;
      patchLayout.startPart = null;
    }
    RectRecycler.c(bounds);
    // Later edges paint over earlier ones: HorizontalInside draws the vertical strips first so the
    // horizontal strips end up on top, and other modes do the reverse.
    if (asset.a == FrameLayoutMode.HorizontalInside) {
      drawRightEdge(canvas, localRect, paint);
      drawLeftEdge(canvas, localRect, paint);
      drawBottomEdge(canvas, localRect, paint);
      drawTopEdge(canvas, localRect, paint);
    } else {
      drawBottomEdge(canvas, localRect, paint);
      drawTopEdge(canvas, localRect, paint);
      drawRightEdge(canvas, localRect, paint);
      drawLeftEdge(canvas, localRect, paint);
    }
    canvas.restore();
  }

  public final void drawTopEdge(Canvas canvas, RectF rectF, Paint paint) {
    // Builds the maximum-y horizontal strip into the bottomPart cache, then draws group d into it.
    layout.getBottomPart();
    drawTiles(canvas, layout.bottomPart, asset.d, rectF, FrameBuildMode.Horizontal, paint);
  }

  public final void drawLeftEdge(Canvas canvas, RectF rectF, Paint paint) {
    PatchLayout patchLayout = layout;
    PatchPart topPart = patchLayout.topPart;
    drawTiles(canvas, patchLayout.topPart = topPart == null ? patchLayout.createTopPart() : topPart, asset.c, rectF, FrameBuildMode.Vertical, paint);
  }

  public final void drawRightEdge(Canvas canvas, RectF rectF, Paint paint) {
    PatchLayout patchLayout = layout;
    PatchPart endPart = patchLayout.endPart;
    drawTiles(canvas, patchLayout.endPart = endPart == null ? patchLayout.createEndPart() : endPart, asset.e, rectF, FrameBuildMode.Vertical, paint);
  }

  public final void drawTiles(Canvas canvas, PatchPart patchPart, FrameImageGroup frameImageGroup,
      RectF rectF, FrameBuildMode frameBuildMode, Paint paint) {
    synchronized (this) {
      if (frameImageGroup != null && patchPart != null) {
        ImageTile imageTile = frameImageGroup.c;
        if (imageTile != null) {
          // Only the center tile uses the group's own tile mode and the horizontal flag; the caps
          // are always stretched without it.
          imageTile.a(canvas, patchPart.centerRect, frameImageGroup.a,
              frameBuildMode == FrameBuildMode.Horizontal, rectF, paint);
        }
        ImageTile imageTile2 = frameImageGroup.b;
        if (imageTile2 != null) {
          imageTile2
              .a(canvas, patchPart.startRect, FrameTileMode.Stretch, false, rectF, paint);
        }
        ImageTile imageTile3 = frameImageGroup.d;
        if (imageTile3 != null) {
          imageTile3
              .a(canvas, patchPart.endRect, FrameTileMode.Stretch, false, rectF, paint);
        }
      }
    }
  }

  public final void drawBottomEdge(Canvas canvas, RectF rectF, Paint paint) {
    PatchLayout patchLayout = layout;
    PatchPart startPart = patchLayout.startPart;
    drawTiles(canvas, patchLayout.startPart = startPart == null ? patchLayout.createBottomPart() : startPart, asset.b, rectF, FrameBuildMode.Horizontal, paint);
  }

  public PatchRenderer(CustomPatchFrameAsset customPatchFrameAsset) {
    asset = customPatchFrameAsset;
  }
}
