/*
 * Base class for elements that can be hit-tested. getDistance inverts getInverseMatrix into
 * invertTransform and scales the subclass's distanceTo through it. contains accepts a point within
 * 20 density-scaled pixels. An element that is not pickable reports Float.MAX_VALUE, so it never
 * matches.
 */
package app.ui.layer;

import android.graphics.Matrix;

import app.audio.pcm.TransformedVector;

public abstract class SelectableElement extends UIElement {
    public boolean pickable;
    public int typeId = -1;

    public SelectableElement() {
    }

    public boolean contains(TransformedVector vectorPos) {
        return 20 * density >= getDistance(vectorPos);
    }

    public float getDistance(TransformedVector vectorPos) {
        float distance;
        if (pickable) {
            Matrix matrix = invertTransform;
            getInverseMatrix().invert(matrix);
            distance = matrix.mapRadius(distanceTo(vectorPos));
        } else {
            distance = Float.MAX_VALUE;
        }

        return distance;
    }

    public abstract float distanceTo(TransformedVector vectorPos);
}
