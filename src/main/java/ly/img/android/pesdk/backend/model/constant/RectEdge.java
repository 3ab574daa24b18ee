package ly.img.android.pesdk.backend.model.constant;

import android.graphics.RectF;

/**
 * The corners and side midpoints of a rectangle; MultiRect switches on their ordinals, so the order
 * is fixed.
 */
public enum RectEdge {
    TOP_LEFT, TOP, LEFT, RIGHT, BOTTOM, TOP_RIGHT, BOTTOM_RIGHT, BOTTOM_LEFT;

    /** The four corners, clockwise from the top left. */
    public static final RectEdge[] CORNERS = {TOP_LEFT, TOP_RIGHT, BOTTOM_RIGHT, BOTTOM_LEFT};

    public float getX(RectF rect) {
        switch (this) {
            case TOP_LEFT:
            case LEFT:
            case BOTTOM_LEFT:
                return rect.left;
            case TOP_RIGHT:
            case RIGHT:
            case BOTTOM_RIGHT:
                return rect.right;
            default:
                return rect.centerX();
        }
    }

    public float getY(RectF rect) {
        switch (this) {
            case TOP_LEFT:
            case TOP:
            case TOP_RIGHT:
                return rect.top;
            case BOTTOM_LEFT:
            case BOTTOM:
            case BOTTOM_RIGHT:
                return rect.bottom;
            default:
                return rect.centerY();
        }
    }

    public RectEdge getOpposite() {
        switch (this) {
            case TOP_LEFT: return BOTTOM_RIGHT;
            case TOP: return BOTTOM;
            case LEFT: return RIGHT;
            case RIGHT: return LEFT;
            case BOTTOM: return TOP;
            case TOP_RIGHT: return BOTTOM_LEFT;
            case BOTTOM_RIGHT: return TOP_LEFT;
            default: return TOP_RIGHT;
        }
    }

    /** The edge mirrored across the vertical centre line (left and right swap). */
    public RectEdge getHorizontalNeighbour() {
        switch (this) {
            case TOP_LEFT: return TOP_RIGHT;
            case TOP_RIGHT: return TOP_LEFT;
            case BOTTOM_LEFT: return BOTTOM_RIGHT;
            case BOTTOM_RIGHT: return BOTTOM_LEFT;
            case LEFT: return RIGHT;
            case RIGHT: return LEFT;
            default: return this;
        }
    }

    /** The edge mirrored across the horizontal centre line (top and bottom swap). */
    public RectEdge getVerticalNeighbour() {
        switch (this) {
            case TOP_LEFT: return BOTTOM_LEFT;
            case BOTTOM_LEFT: return TOP_LEFT;
            case TOP_RIGHT: return BOTTOM_RIGHT;
            case BOTTOM_RIGHT: return TOP_RIGHT;
            case TOP: return BOTTOM;
            case BOTTOM: return TOP;
            default: return this;
        }
    }
}
