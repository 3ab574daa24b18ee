package app.editor.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.media.video.ui.editor.listeners.gesture.GestureDetector;
import com.fenriro.sdk.veui.ui.widget.BoardView;

/**
 * Touch listener of a {@link BoardView} that feeds touches to the enabled gesture detectors.
 */
public final class BoardTouchListener implements View.OnTouchListener {

    /**
     * Refers to {@link BoardView}
     */
    private final BoardView boardView;

    /**
     * Refers to {@link GestureDetector}
     */
    private final GestureDetector gestureDetector;

    public BoardTouchListener(BoardView boardView, GestureDetector gestureDetector) {
        this.boardView = boardView;
        this.gestureDetector = gestureDetector;
    }

    /**
     * Passes the touch to the gesture detectors and reports gesture start and end
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean handled = false;
        // While b_3 is false, every event returns false and no detector sees it.
        if (boardView.b_3) {
            View touchTarget = boardView.m;
            // only the current target view, if any, receives gestures
            if (touchTarget != null && !touchTarget.equals(view)) {
                handled = false;
            } else {
                handled = true;
            }
            // When no target view is set, touches from any view are accepted.
            if (handled) {
                GestureDetector.Options options = gestureDetector.options;
                // Each enabled detector gets the same event. All of them run before the
                // in-progress check, so that check reflects this event.
                if (options.scaleEnabled) {
                    gestureDetector.scaleDetector.onTouchEvent(event);
                }
                if (options.moveEnabled) {
                    gestureDetector.moveDetector.onTouchEvent(event);
                }
                if (options.shoveEnabled) {
                    gestureDetector.shoveDetector.onTouchEvent(event);
                }
                if (options.rotateEnabled) {
                    gestureDetector.rotateDetector.onTouchEvent(event);
                }
                // The in-progress flags of all four detectors are checked, whether or not the
                // detector is enabled.
                if (!gestureDetector.scaleDetector.inProgress && !gestureDetector.moveDetector.inProgress
                        && !gestureDetector.shoveDetector.inProgress && !gestureDetector.rotateDetector.inProgress) {
                    // onFinish fires once per active gesture and also clears startPending.
                    if (gestureDetector.gestureActive) {
                        gestureDetector.startPending = false;
                        gestureDetector.gestureActive = false;
                        gestureDetector.listener.onFinish();
                    }
                } else if (!gestureDetector.gestureActive && gestureDetector.startPending) {
                    gestureDetector.gestureActive = true;
                    gestureDetector.listener.onStart();
                }
            }
        }
        return handled;
    }
}
