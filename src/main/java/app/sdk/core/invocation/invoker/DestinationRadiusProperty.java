package app.sdk.core.invocation.invoker;

import android.view.MotionEvent;

import app.floatingbutton.FloatingButtonHost;

/**
 * An invoker that is driven by the app's touch events (the two-finger swipe).
 */
public interface DestinationRadiusProperty extends FloatingButtonHost {

    void handleTouchEvent(MotionEvent event);
}
