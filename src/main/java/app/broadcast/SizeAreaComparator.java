/*
 * Compares Android Size objects by width times height for use in sorting.
 */
package app.broadcast;

import android.util.Size;

import java.util.Comparator;

// Orders sizes by pixel area, largest first.
public final class SizeAreaComparator implements Comparator {
    public static final SizeAreaComparator instance = new SizeAreaComparator();

    @Override public final int compare(Object firstObject, Object secondObject) {
        Size first = (Size) firstObject;
        Size second = (Size) secondObject;
        // Negating the ascending result flips the order: 1920x1080 (2073600) sorts before 1280x720
        // (921600); equal areas give 0.
        return -Integer.compare((first.getWidth() * first.getHeight()), (second.getWidth() * second.getHeight()));
    }
}
