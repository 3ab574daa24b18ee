package app.editor.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.view.gesture.GestureDetector2;
import com.fenriro.sdk.veui.ui.widget.BoardView;

/**
 * Touch listener of a {@link BoardView} that feeds touches to the gesture detector.
 */
public final class BoardTouchListener implements View.OnTouchListener {

    /**
     * Refers to {@link BoardView}
     */
    private final BoardView boardView;

    /**
     * Refers to {@link GestureDetector2}, which hands the touch to its enabled detectors and
     * reports gesture start and end
     */
    private final GestureDetector2 gestureDetector;

    public BoardTouchListener(BoardView boardView, GestureDetector2 gestureDetector) {
        this.boardView = boardView;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean handled = false;
        // While gestures are disabled, every event returns false and the detector sees none.
        if (boardView.getGesturesEnabled()) {
            View touchTarget = boardView.getActiveView();
            // only the current target view, if any, receives gestures
            handled = touchTarget == null || touchTarget.equals(view);
            if (handled) {
                gestureDetector.onTouchEvent(event);
            }
        }
        return handled;
    }
}
