package com.instabug.library.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import java.lang.ref.WeakReference;

/**
 * State of the touch gesture being tracked for user steps: where and when the primary pointer went
 * down and up, and whether the touch scrolled. A recognised gesture is handed to the listener.
 */
public class GestureTracker {

    /** Told each recognised gesture ("TAP", "LONG_PRESS") with the event that ended it. */
    public interface Listener {
        void onGesture(String gesture, MotionEvent event);
    }

    public static GestureTracker instance;

    public GestureDetector gestureDetector;
    public WeakReference<ScaleGestureDetector> scaleDetectorRef;
    public Listener listener;

    public float downX;
    public float downY;
    public long downTime;
    public long upTime;
    public boolean hasScrolled;
    public boolean suppressTap;
    public long minLongPressDuration = 500;
    public long maxLongPressDuration = 5000;

    public void notifyGesture(String gesture, MotionEvent event) {
        Listener current = listener;
        if (current != null) {
            current.onGesture(gesture, event);
        }
    }
}
