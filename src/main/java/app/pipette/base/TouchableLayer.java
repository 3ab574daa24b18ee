/*
 * Lists the callbacks a touch-driven layer answers: attach, detach, size and screen-rect changes,
 * touches, and queries for overlay, enablement, touch and event consumption.
 */
package app.pipette.base;

import android.graphics.Rect;

import app.audio.pcm.FragmentViewTracker;

public interface TouchableLayer {

    void onAttach();

    void onTouch(FragmentViewTracker event);

    void onSizeChanged(int width, int height);

    boolean isOverlay();

    void onRectChanged(Rect screenRect);

    void onDetach();

    boolean consumesEvent(FragmentViewTracker event);

    boolean isEnabled();

    boolean isTouchEnabled();
}
