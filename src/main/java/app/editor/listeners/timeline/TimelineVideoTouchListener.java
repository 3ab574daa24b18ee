package app.editor.listeners.timeline;

import android.view.MotionEvent;
import android.view.View;

import app.view.gesture.TapDetector;
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineVideoContainerView;

/**
 * Touch listener that passes touches of a {@link TimelineVideoContainerView} to its tap detector.
 */
public final class TimelineVideoTouchListener implements View.OnTouchListener {

    /**
     * Refers to {@link TimelineVideoContainerView}
     */
    private final TimelineVideoContainerView containerView;

    public TimelineVideoTouchListener(TimelineVideoContainerView containerView) {
        this.containerView = containerView;
    }

    /**
     * Handling event
     *
     * @param view The view the touch event has been dispatched to.
     * @param event The MotionEvent object containing full information about the event.
     * */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        TapDetector tapDetector = containerView.B;
        // Every event goes to the tap detector. False is returned, so the view's own touch
        // handling, including long-click detection, still runs.
        tapDetector.onTouchEvent(event);
        return false;
    }
}
