/*
 * Lays out the four edges of a patch frame when the vertical strips own the corners. The strips at
 * x=0 and x=width-tileSize span the full height, and the horizontal strips at y=0 and
 * y=height-tileSize fit between them. Building a horizontal strip first builds and caches both
 * vertical strips, because its length depends on theirs.
 */
package app.frame.render;

import android.graphics.RectF;

import ly.img.android.pesdk.backend.frame.CustomPatchFrameAsset;
import ly.img.android.pesdk.backend.frame.FrameImageGroup;
import ly.img.android.pesdk.backend.frame.ImageTile;

public class VerticalPatchLayout extends PatchLayout {

  public CustomPatchFrameAsset asset;

  @Override
  public PatchPart createStartPart() {
    // Here the left argument is a y position: this is the maximum-y strip, using group d.
    float left = bounds.height() - tileSize;
    return createVerticalStart(asset.d, left);
  }

  @Override
  public PatchPart createTopPart() {
    float left = 0f;
    return createVerticalEnd(asset.c, left);
  }

  @Override
  public PatchPart createEndPart() {
    float left = bounds.width() - tileSize;
    return createVerticalEnd(asset.e, left);
  }

  @Override
  public PatchPart createBottomPart() {
    float left = 0f;
    return createVerticalStart(asset.b, left);
  }

  public final PatchPart createVerticalStart(FrameImageGroup frameImageGroup, float left) {
    PatchPart patchPart = new PatchPart();
    PatchPart start = topPart;
    if (start == null) {
      start = createTopPart();
    }
    topPart = start;
    PatchPart end = endPart;
    if (end == null) {
      end = createEndPart();
    }
    endPart = end;
    // With no group or no center tile, the part keeps its empty default rects.
    if (frameImageGroup != null && frameImageGroup.c != null) {
      // Width left between the vertical strips; for example, width 200 with tileSize 10 gives 180.
      float centerWidth = this.bounds.width() - start.centerRect.width() - end.centerRect.width();
      // Maps the center tile's a_4 onto tileSize, and the caps keep that ratio. For example, a_4
      // 20 gives 0.5, so caps with a_4 8 are 4 wide, leaving a 172-wide center starting at x=14.
      float scale = this.tileSize / frameImageGroup.c.c().a_4;
      float startOffset = start.centerRect.width();
      ImageTile tileLeft = frameImageGroup.b;
      if (tileLeft != null && frameImageGroup.d != null) {
        int startSize = (int) Math.floor(tileLeft.c().a_4 * scale);
        int endSize = (int) Math.floor(frameImageGroup.d.c().a_4 * scale);
        centerWidth = centerWidth - ((float) startSize) - ((float) endSize);
        startOffset += (float) startSize;
        patchPart.startRect = PatchLayout.makeRect(start.centerRect.width(), left, (float) startSize, this.tileSize);
        patchPart.endRect = PatchLayout.makeRect(this.bounds.width() - this.tileSize - ((float) endSize), left, (float) endSize, this.tileSize);
      }
      RectF rect = PatchLayout.makeRect(startOffset, left, centerWidth, this.tileSize);
      patchPart.centerRect = rect;
    }
    return patchPart;
  }

  public final PatchPart createVerticalEnd(FrameImageGroup frameImageGroup, float left) {
    float top = 0f;
    PatchPart patchPart = new PatchPart();
    float height = this.bounds.height();
    if (frameImageGroup != null && frameImageGroup.b != null && frameImageGroup.d != null) {
      // Cap height keeps the tile's b-to-a_4 ratio at width tileSize, floored; for example, b 30,
      // a_4 20 and tileSize 10 give 15. The center covers what the caps leave.
      int startSize = (int) Math.floor(frameImageGroup.b.c().b * this.tileSize / frameImageGroup.b.c().a_4);
      int endSize = (int) Math.floor(frameImageGroup.d.c().b * this.tileSize / frameImageGroup.d.c().a_4);
      top = (float) startSize;
      patchPart.startRect = PatchLayout.makeRect(left, 0f, this.tileSize, top);
      patchPart.endRect = PatchLayout.makeRect(left, this.bounds.height() - ((float) endSize), this.tileSize, (float) endSize);
      height -= top;
      height -= (float) endSize;
    }
    RectF rect = PatchLayout.makeRect(left, top, this.tileSize, height);
    patchPart.centerRect = rect;
    return patchPart;
  }

  public VerticalPatchLayout(CustomPatchFrameAsset customPatchFrameAsset) {
    asset = customPatchFrameAsset;
  }

}
