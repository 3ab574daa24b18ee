package shape.recognition;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * This class normalizes the length and the size of the drawn path to fit the bounds (28, 28),
 * and adds the option of rotating this path to check it against the different shape templates.
 */
public abstract class PathNormalizer {
    /**
     * This 28x28 box must match the bitmap size used in ShapeScorer.
     */
    public static final RectF bounds = new RectF(0f, 0f, 28f, 28f);

    /**
     * Returns a transformed copy and leaves the input unchanged. CENTER keeps the aspect ratio, so
     * the longer side fills the box.
     */
    public static Path normalize(Path path) {
        Path copy = new Path(path);
        RectF originalRect = new RectF();
        copy.computeBounds(originalRect, true);

        Matrix matrix = new Matrix();
        matrix.setRectToRect(originalRect, bounds, Matrix.ScaleToFit.CENTER);

        copy.transform(matrix);
        return copy;
    }

    public static Path rotate(Path path, int degrees) {
        Path copy = new Path(path);

        Matrix matrix = new Matrix();
        // Rotates about 14,14, the box center, then renormalizes so the rotated shape refits the
        // box.
        matrix.postRotate(degrees, 14f, 14f);

        copy.transform(matrix);
        return normalize(copy);
    }
}
