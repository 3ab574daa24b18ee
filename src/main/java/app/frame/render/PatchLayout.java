/*
 * Base for patch-frame layouts: holds the draw bounds moved to the origin, the edge thickness, and
 * four edge parts that subclasses build lazily and cache, some of them from others.
 */
package app.frame.render;

import android.graphics.Rect;
import android.graphics.RectF;

public abstract class PatchLayout {
    public PatchPart startPart;
    public PatchPart topPart;
    public PatchPart endPart;
    public PatchPart bottomPart;

    /**
     * The ROI rectangle
     */
    public Rect bounds = new Rect();

    /**
     * Is the lowest value of bounds.width() and bounds.height(). Or the shortest side of bounds rectangle.
     */
    public float minSide;
    /**
     * Edge thickness, set by PatchRenderer to ceil(scale * minSide).
     */
    public float tileSize;

    public static RectF makeRect(float left, float top, float width, float height) {
        return new RectF(left, top, left + width, top + height);
    }

    public abstract PatchPart createStartPart();

    public abstract PatchPart createTopPart();

    public abstract PatchPart createEndPart();

    public abstract PatchPart createBottomPart();

    /**
     * Fills the bottomPart cache from createStartPart on first use; PatchRenderer clears it before
     * each draw.
     */
    public PatchPart getBottomPart() {
        PatchPart patchPart = bottomPart;
        if (patchPart == null) {
            patchPart = createStartPart();
        }
        this.bottomPart = patchPart;
        return patchPart;
    }

}
