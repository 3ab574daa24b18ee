/*
 * Pair storing key and value as WeakReferences, so it keeps neither reachable.
 */
package app.media2;

import android.util.Pair;

import java.lang.ref.WeakReference;

public class WeakPair extends Pair {

    public WeakPair(final Object key, final Object value) {
        super(new WeakReference(key), new WeakReference(value));
    }
}
