/*
 * Turns the raw degree readings of an orientation listener into four screen orientations and
 * passes each change to registered listeners. Adding a listener enables the sensor and removing
 * the last one disables it; the last orientation seen is kept in a static field shared by all
 * instances. The listener list is guarded by the instance lock, and notification runs on a
 * snapshot of it outside that lock.
 */
package ly.img.android.pesdk.utils;

import android.content.Context;
import android.view.OrientationEventListener;

import java.util.ArrayList;

/**
 * Follows the device's rotation in quarter turns and tells the registered listeners when the screen
 * orientation changes. One instance serves the editor, made at SDK start.
 */
public class OrientationSensor extends OrientationEventListener {
    /**
     * Static handle returned by getInstance; null until something assigns it.
     */
    public static OrientationSensor instance;
    /**
     * Starts as portrait; updated only when a reading maps to a different quarter turn.
     */
    public static ScreenOrientation screenOrientation = ScreenOrientation.PORTRAIT;

    private final ArrayList<OrientationListener> listeners = new ArrayList<>();

    public enum ScreenOrientation {
        PORTRAIT(0),
        LANDSCAPE(90),
        REVERSED_PORTRAIT(180),
        REVERSED_LANDSCAPE(270);

        private final int rotation;

        ScreenOrientation(int rotation) {
            this.rotation = rotation;
        }

        public int getRotation() {
            return rotation;
        }
    }

    public interface OrientationListener {
        void onOrientationChanged(ScreenOrientation orientation);
    }

    public OrientationSensor(Context context, int rate) {
        super(context, rate);
    }

    public static OrientationSensor getInstance() {
        return instance;
    }

    public synchronized void addListener(OrientationListener listener) {
        // A listener already present is not added twice, so it is notified once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        enable();
    }

    public synchronized void removeListener(OrientationListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            disable();
        }
    }

    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees == ORIENTATION_UNKNOWN) {
            return;
        }
        // Adding 45 rounds to the nearest quarter turn and % 4 wraps near-full turns back to
        // portrait: e.g. 44 gives 89/90 = 0 (portrait), 46 gives 1 (landscape), 316 gives 361/90 =
        // 4, which wraps to 0.
        ScreenOrientation orientation = ScreenOrientation.values()[((degrees + 45) / 90) % 4];
        if (orientation != screenOrientation) {
            screenOrientation = orientation;
            ArrayList<OrientationListener> current;
            synchronized (this) {
                // The copy is taken under the lock, so listeners may add or remove themselves
                // while being notified without disturbing this loop.
                current = new ArrayList<>(listeners);
            }
            for (OrientationListener listener : current) {
                listener.onOrientationChanged(orientation);
            }
        }
    }
}
