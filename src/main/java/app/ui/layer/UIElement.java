/*
 * Base drawable element with a position, size, anchor, rotation and an optional parent transform.
 * Position goes through the parent transform lazily: the setters mark it dirty and call
 * onPositionChanged, and getMappedPosition refreshes the cached copy on the next read. draw
 * applies getTransform, picks an inverting color filter when needed, and then calls onDraw. The
 * transform objects and scratch arrays are created once per element and reused, so each returned
 * matrix or array is overwritten by the next call.
 */
package app.ui.layer;

import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import androidx.core.graphics.ColorUtils;

import app.audio.pcm.TransformedVector;
import app.core.AppContext;
import app.lazy.list.pool.Transformation2;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;

public abstract class UIElement {
    /**
     * Maps each color channel c to 255 - c and keeps alpha.
     */
    public static final ColorMatrixColorFilter INVERT_FILTER = new ColorMatrixColorFilter(
            new ColorMatrix(new float[]{ // Invert Mat
                    -1, 0, 0, 0, 255,
                    0, -1, 0, 0, 255,
                    0, 0, -1, 0, 255,
                    0, 0, 0, 1, 0
            }));
    public final Paint paint;
    /**
     * Display density, read once in the constructor. Subclasses scale sizes with it, as in 28 *
     * density.
     */
    public final float density;
    public boolean visible;
    /**
     * minSize is the floor for getRadius, and minRadius is the floor for getScaledWidth.
     */
    public float width, height, radius, minSize, minRadius;
    /**
     * Fractions of the element's size that are subtracted from its position as the pivot offset.
     * At 0 the position is the top-left corner; at 0.5 it is the middle.
     */
    public final float[] anchor;
    public final float[] scaledSize;
    public final float[] scaledCenter;
    public boolean selected;
    public final float[] position;
    public final float[] cachedPosition;
    /**
     * Color of a fresh Paint at construction. draw compares its luminance with the selection
     * color.
     */
    public final int defaultColor;
    public boolean positionDirty;
    public int selectedColor;
    public float rotation;
    public Transformation2 transform;
    public Transformation2 pivotTransform;
    public Transformation2 parentTransform;
    public Transformation2 parentInverse;
    public Transformation2 inverseTransform;
    /**
     * Scratch matrix that SelectableElement.getDistance fills with the inverse of
     * getInverseMatrix.
     */
    public Transformation2 invertTransform;

    public UIElement() {
        density = AppContext.getResources().getDisplayMetrics().density;

        Paint onDrawPaint = new Paint();
        onDrawPaint.setAntiAlias(true);
        onDrawPaint.setFilterBitmap(true);
        paint = onDrawPaint;

        defaultColor = onDrawPaint.getColor();

        visible = true;
        anchor = new float[]{0, 0};
        scaledSize = new float[]{0, 0};
        scaledCenter = new float[]{0, 0};
        // These are allocated once. getTransform and getInverseMatrix reset and refill them on
        // every call instead of allocating new ones.
        transform = Transformation2.obtainPermanent();
        pivotTransform = Transformation2.obtainPermanent();
        inverseTransform = Transformation2.obtainPermanent();
        // Inverted transform
        invertTransform = Transformation2.obtainPermanent();
        position = new float[]{0, 0};
        // Starts dirty, so the first getX or getY computes the mapped position.
        positionDirty = true;
        cachedPosition =
                new float[]{0, 0};
    }

    public abstract void onDraw(Canvas canvas);

    public int getDefaultColor() {
        return defaultColor;
    }

    /**
     * Horizontal offset comes from the parent-scaled width and vertical offset from getRadius,
     * both multiplied by anchor. With a scaled width of 100, a radius of 40 and anchor 0.5, the
     * result is (50, 20).
     */
    public final float[] getCenterOffset() {
        scaledCenter[0] = getScaledWidth() * anchor[0];
        scaledCenter[1] = getRadius() * anchor[1];
        return scaledCenter;
    }

    /**
     * Uses the unscaled width and getMaxSize, matching the raw position that getInverseMatrix
     * works with.
     */
    public final float[] getScaledOffset() {
        scaledSize[0] = getWidth() * anchor[0];
        scaledSize[1] = getMaxSize() * anchor[1];
        return scaledSize;
    }

    public float getX() {
        return getMappedPosition()[0];
    }

    /**
     * invalidate also calls onPositionChanged, so a group lays out its children again on every
     * coordinate change. setPosition therefore triggers it twice.
     */
    public void setX(float value) {
        position[0] = value;
        invalidate();
    }

    public float getY() {
        return getMappedPosition()[1];
    }

    public void setY(float value) {
        position[1] = value;
        invalidate();
    }

    public void setPosition(float x, float y) {
        setX(x);
        setY(y);
    }

    public final void draw(Canvas canvas) {
        if (visible) {
            // save and restore keep the concatenated transform local to this element, while
            // anything drawn inside onDraw, such as a group's children, inherits it.
            canvas.save();
            canvas.concat(getTransform());
            // Inverts only when the element is selected, its default color is non-zero and the two
            // luminances differ by less than 0.3. Otherwise the filter is cleared, so no filter
            // carries over from an earlier draw. For example, a default luminance of 0 and a
            // selection luminance of 0.2 give 0.2, so the colors are inverted.
            paint.setColorFilter(
                    selected && getDefaultColor() != 0 && Math.abs(ColorUtils.calculateLuminance(getDefaultColor()) - ColorUtils.calculateLuminance(selectedColor)) < 0.3 ? INVERT_FILTER : null);
            onDraw(canvas);
            canvas.restore();
        }
    }

    public float getMaxSize() {
        return Math.max(height, radius);
    }

    public float getWidth() {
        // A negative width is reported as 0.
        return Math.max(width, 0);
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getRadius() {
        // Takes the larger of height and radius, scales it by the parent's mapRadius, and never
        // returns less than minSize.
        float radius = getMaxSize();
        Transformation2 parent = parentTransform;
        if (parent != null) {
            radius = parent.mapRadius(radius);
        }
        return Math.max(radius, minSize);
    }

    /**
     * Translates so the anchor point lands on the mapped position, then rotates about that
     * position. The rotation is first adjusted by the parent's mapAngle.
     */
    public final Transformation2 getTransform() {
        Transformation2 transformation = transform;

        float rotation = getRotation();
        transformation.reset();
        transformation.postTranslate(getX() - getCenterOffset()[0], getY() - getCenterOffset()[1]);
        Transformation2 parentTransform = this.parentTransform;
        if (parentTransform != null) {
            rotation = parentTransform.mapAngle(rotation);
        }
        transformation.postRotate(rotation, getX(), getY());

        return transformation;
    }

    /**
     * Built like getTransform, but from the raw position and the unscaled offsets, with no parent
     * mapping.
     */
    public final Transformation2 getInverseMatrix() {
        Transformation2 transformation = inverseTransform;

        float rotation = getRotation();
        transformation.reset();
        transformation.postTranslate(position[0] - getScaledOffset()[0],
                position[1] - getScaledOffset()[1]);
        transformation.postRotate(rotation, position[0], position[1]);

        return transformation;
    }

    public float getRotation() {
        return rotation;
    }

    public void select(int color) {
        selected = true;
        selectedColor = color;
    }

    public void deselect() {
        selected = false;
    }

    public MultiRect getBounds() {
        // Rectangle of the scaled width by getRadius, mapped through getInverseMatrix.
        MultiRect rect =
                MultiRect.obtainFromFloats(0, 0, getScaledWidth(), getRadius());
        getInverseMatrix().mapRect(rect);
        return rect;
    }

    /**
     * Recycles the previous inverted copy before storing a new one. Passing null clears both the
     * parent and its inverse. invalidate forces the mapped position to be computed again.
     */
    public void setParentTransform(Transformation2 parent) {
        parentTransform = parent;
        Transformation2 parentInverse = this.parentInverse;
        if (parentInverse != null) {
            parentInverse.recycle2();
        }
        parentInverse = null;
        if (parent != null) {
            parentInverse = parent.invertedCopy();
        }
        this.parentInverse = parentInverse;
        invalidate();
    }

    public float getScaledWidth() {
        float width = getWidth();
        Transformation2 parent = parentTransform;
        if (parent != null) {
            width = parent.mapRadius(width);
        }
        return Math.max(width, minRadius);
    }

    /**
     * The same array is returned every time and is only recomputed while positionDirty is set, so
     * callers must copy values they keep.
     */
    public float[] getMappedPosition() {

        float[] cachedPosition = this.cachedPosition;
        if (positionDirty) {
            positionDirty = false;
            cachedPosition[0] = position[0];
            cachedPosition[1] = position[1];

            Transformation2 parent = parentTransform;
            if (parent != null) {
                parent.mapPoints(cachedPosition);
            }

        }
        return cachedPosition;
    }

    public final void invalidate() {
        positionDirty = true;
        onPositionChanged();
    }

    /**
     * Hook for subclasses. The base class does nothing here.
     */
    public void onPositionChanged() {
    }

    /**
     * Callers release the vector with TransformedVector.Companion.release, as findChildAt does.
     */
    public final TransformedVector getVector() {
        TransformedVector vector = TransformedVector.Companion.acquire();
        vector.setTransformation(getTransform(), 1, 1);
        return vector;
    }
}
