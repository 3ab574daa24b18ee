/*
 * Lays out the four edges of a patch frame when the horizontal strips own the corners. The strips
 * at y=0 and y=height-tileSize span the full width, and the vertical strips at x=0 and
 * x=width-tileSize fit between them. Building a vertical strip first builds and caches both
 * horizontal strips, because its length depends on theirs.
 */
package app.frame.render;

import android.graphics.RectF;

import ly.img.android.pesdk.backend.frame.CustomPatchFrameAsset;
import ly.img.android.pesdk.backend.frame.FrameImageGroup;
import ly.img.android.pesdk.backend.frame.ImageTile;

public class HorizontalPatchLayout extends PatchLayout {

  public CustomPatchFrameAsset asset;

  @Override
  public PatchPart createStartPart() {
    // Horizontal strip along the maximum-y side, using group d.
    return createHorizontalBottom(asset.d, this.bounds.height() - this.tileSize);
  }

  @Override
  public PatchPart createTopPart() {
    // Vertical strip at x=0 using group c; here the top argument is an x position.
    return createHorizontalTop(asset.c, 0f);
  }

  @Override
  public PatchPart createEndPart() {
    return createHorizontalTop(asset.e, this.bounds.width() - this.tileSize);
  }

  @Override
  public PatchPart createBottomPart() {
    return createHorizontalBottom(asset.b, 0f);
  }

  public final PatchPart createHorizontalTop(FrameImageGroup frameImageGroup, float top) {
    PatchPart left = startPart;
    if (left == null) {
      left = createBottomPart();
    }
    startPart = left;
    PatchPart right = getBottomPart();
    PatchPart bottom = new PatchPart();
    // With no group or no center tile, the part keeps its empty default rects.
    if (frameImageGroup != null && frameImageGroup.c != null) {
      // Vertical length left between the two horizontal strips; for example, height 100 with
      // strips of tileSize 10 gives 80.
      float centerHeight = this.bounds.height() - left.centerRect.height() - right.centerRect.height();
      // Maps the center tile's a_4 onto tileSize, and the caps keep that ratio. For example,
      // tileSize 10 and a_4 20 give 0.5, so a cap with b 8 is 4 high, which shrinks the center to
      // 72 starting at y=14.
      float scale = this.tileSize / frameImageGroup.c.c().a_4;
      float top2 = left.centerRect.height();
      ImageTile tileLeft = frameImageGroup.b;
      // Caps are placed only when both exist; otherwise the center fills the whole gap.
      if (tileLeft != null && frameImageGroup.d != null) {
        int startTop = (int) Math.floor(tileLeft.c().b * scale);
        int endSize = (int) Math.floor(frameImageGroup.d.c().b * scale);
        centerHeight = centerHeight - ((float) startTop) - ((float) endSize);
        top2 += (float) startTop;
        bottom.startRect = PatchLayout.makeRect(top, this.tileSize, this.tileSize, (float) startTop);
        bottom.endRect = PatchLayout.makeRect(top, this.bounds.height() - this.tileSize - ((float) endSize), this.tileSize, (float) endSize);
      }
      RectF rect = PatchLayout.makeRect(top, top2, this.tileSize, centerHeight);
      bottom.centerRect = rect;
    }
    return bottom;
  }


  public final PatchPart createHorizontalBottom(FrameImageGroup frameImageGroup, float top) {
    float start = 0f;
    PatchPart part = new PatchPart();
    float centerWidthIdeal = this.bounds.width();
    if (frameImageGroup != null && frameImageGroup.b != null && frameImageGroup.d != null) {
      // Cap width keeps the tile's a_4-to-b ratio at height tileSize, floored; for example, a_4
      // 30, b 20 and tileSize 10 give 15. The center spans what the caps leave.
      int startSize = (int) Math.floor(frameImageGroup.b.c().a_4 * this.tileSize / frameImageGroup.b.c().b);
      int endSize = (int) Math.floor(frameImageGroup.d.c().a_4 * this.tileSize / frameImageGroup.d.c().b);
      start = (float) startSize;
      part.startRect = PatchLayout.makeRect(0f, top, (float) startSize, this.tileSize);
      part.endRect = PatchLayout.makeRect(this.bounds.width() - ((float) endSize), top, (float) endSize, this.tileSize);
      centerWidthIdeal -= start;
      centerWidthIdeal -= (float) endSize;
    }
    RectF rect = PatchLayout.makeRect(start, top, centerWidthIdeal, this.tileSize);
    part.centerRect = rect;
    return part;
  }

  public HorizontalPatchLayout(CustomPatchFrameAsset customPatchFrameAsset) {
    asset = customPatchFrameAsset;
  }

}
