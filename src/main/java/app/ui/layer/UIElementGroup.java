/*
 * Element made of child SelectableElements that it draws, selects and hit-tests as one. Its anchor
 * starts at the center. Every position change or setSize lays out the children again through
 * layoutChildren, using the parent-scaled width and radius. findChildAt builds a vector from this
 * group's transform, picks the child with the smallest getDistance, and returns it only if that
 * child also contains the point.
 */
package app.ui.layer;

import android.graphics.Canvas;

import app.audio.pcm.TransformedVector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class UIElementGroup extends SelectableElement {
    /**
     * Incremented by subclasses such as ArrowThumb and DualLineThumb, so each gets a distinct
     * TYPE_ID in class initialization order.
     */
    public static int nextTypeId;
    public final ArrayList<SelectableElement> children;

    public UIElementGroup() {
        children = new ArrayList<>();

        float[] anchor = this.anchor;
        anchor[0] = 0.5f;
        anchor[1] = 0.5f;
    }

    public abstract void layoutChildren(float width, float height);

    @Override
    public void onPositionChanged() {
        layoutChildren(getScaledWidth(), getRadius());
    }

    @Override
    public void onDraw(Canvas onDraw) {
        for (SelectableElement child : children) {
            child.draw(onDraw);
        }
    }

    @Override
    public float distanceTo(TransformedVector vectorPos) {
        getDistance(vectorPos);
        // With no children, or with no pickable ones, min stays at Float.MAX_VALUE.
        float min = Float.MAX_VALUE;

        Iterator<SelectableElement> iterator = children.iterator();
        while (iterator.hasNext()) {
            SelectableElement next = iterator.next();
            float distance12 = next.getDistance(vectorPos);
            min = Math.min(min, distance12);
        }

        return min;
    }

    /**
     * Passes the selection color down so every child can choose its own invert filter in draw.
     */
    @Override
    public void select(int color) {
        selected = true;
        selectedColor = color;

        for (SelectableElement child : children) {
            child.select(color);
        }
    }

    @Override
    public void deselect() {
        selected = false;

        for (SelectableElement child : children) {
            child.deselect();
        }
    }

    /**
     * Lays out the children immediately instead of waiting for the next position change.
     */
    public void setSize(float width, float height) {
        setWidth(width);
        setHeight(height);
        layoutChildren(getScaledWidth(), getRadius());
    }

    /**
     * True if any pickable child contains the point. The group's own pickable flag is not checked,
     * and an empty group returns false.
     */
    @Override
    public boolean contains(TransformedVector vectorPos) {
        boolean contains = false;
        Iterator<SelectableElement> iterator = children.iterator();

        SelectableElement next = null;
        while (true) {
            if (iterator.hasNext()) {
                next = iterator.next();
                if (next.pickable) {
                    boolean contains12 = next.contains(vectorPos);
                    if (contains12) {
                        break;
                    }
                }
            } else {
                next = null;
                break;
            }
        }

        if (next != null) {
            contains = true;
        }

        return contains;
    }

    public final SelectableElement findChildAt(float[] screenPos) {
        TransformedVector vector = getVector();
        vector.setRawPositions(screenPos[0], screenPos[1], vector.getSourceRotationValue());

        // Pick the child closest to the given position.
        Iterator<SelectableElement> iterator = children.iterator();
        SelectableElement it = null;

        // A single child is kept without measuring. With more children, a tie keeps the earlier
        // child, because only a strictly greater distance replaces it. For distances 30, 12 and
        // 12, the second child wins.
        if (iterator.hasNext()) {
            it = iterator.next();
            if (iterator.hasNext()) {
                float minWith = it.getDistance(vector);
                do {
                    SelectableElement e = iterator.next();
                    float minWith2 = e.getDistance(vector);
                    if (Float.compare(minWith, minWith2) > 0) {
                        it = e;
                        minWith = minWith2;
                    }
                } while (iterator.hasNext());
            }
        }

        // The closest child must still pass its own contains test, so a point far from every child
        // yields null.
        SelectableElement element = it != null && it.contains(vector) ? it : null;

        // The vector from getVector is released before returning, on both the null and the
        // non-null path.
        TransformedVector.Companion.release(vector);
        return element;
    }

    /**
     * Adds receiver to the collection and returns it, so a new element can be created, stored and
     * kept in one expression.
     */
    public final <T, C extends Collection<T>> T addTo(T receiver, C b) {
        b.add(receiver);
        return receiver;
    }

    public final <S extends Collection<? extends T>, C extends Collection<T>, T> S addAllTo(S receiver, C b) {
        b.addAll(receiver);
        return receiver;
    }
}
