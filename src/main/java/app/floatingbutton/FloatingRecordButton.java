/*
 * Draggable record button whose position is held in the controller's lastX, lastY and
 * buttonParams, which moveTo updates together. Touches go first to the fling detector and then to
 * a switch. The switch drags the button, turns short presses into clicks and, on release, calls
 * snapToEdge, which chooses an edge target and posts the EdgeSnapAnimator.
 */
package app.floatingbutton;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selrevel.R;

import app.recording.widget.fab.BaseFloatingButton;

public class FloatingRecordButton extends BaseFloatingButton {

    public final RecordingFabController controller;
    public boolean dragging = false;
    public GestureDetector gestureDetector;
    public EdgeSnapAnimator snapAnimator;
    public float lastRawX;
    public float lastRawY;

    /**
     * Also stores the params in the controller, so buttonParams and the view's params are the same
     * object that moveTo later edits.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        controller.buttonParams = (FrameLayout.LayoutParams) params;
        super.setLayoutParams(params);
    }

    public FloatingRecordButton(RecordingFabController controller, Activity context) {
        super(context);
        this.controller = controller;
        gestureDetector = new GestureDetector(context, new DownFlingListener());
        snapAnimator = new EdgeSnapAnimator(this, null);
        setId(R.id.instabug_floating_button);
    }

    public long lastTouchTime;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // a downward fling snaps the button back to the nearest edge
        boolean gd = gestureDetector != null && gestureDetector.onTouchEvent(event);
        // A recognised fling skips the switch below, so that event neither clicks, clears dragging
        // nor updates lastRawX and lastRawY.
        if (gd) {
            snapToEdge();
        } else {
            float x = event.getRawX();
            float y = event.getRawY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchTime = System.currentTimeMillis();
                    if (snapAnimator != null) {
                        // Cancels pending snap frames so the animation does not move the button
                        // during a drag.
                        snapAnimator.handler.removeCallbacks(snapAnimator);
                    }
                    dragging = true;
                    break;
                case MotionEvent.ACTION_UP:
                    // Counts as a tap only if released within 200 ms of the press; performClick
                    // reaches the controller's onClick, which show sets as the listener.
                    if (System.currentTimeMillis() - lastTouchTime < 200) {
                        performClick();
                    }
                    dragging = false;
                    snapToEdge();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (dragging) {
                        // Deltas use the previous event's raw position, saved at the end of this
                        // method, so movement is incremental.
                        float dx = x - lastRawX;
                        float dy = y - lastRawY;

                        float newY = controller.lastY + dy;
                        // Keeps the button below y 50: with lastY 60 and dy -15, newY is 45 and
                        // the move is dropped.
                        if (newY > 50) {
                            moveTo((int) (controller.lastX + dx), (int) newY);
                            controller.layoutMenuButtons();
                            // Closes the menu only when both axes moved: dx 2 with dy 0 gives a
                            // product of 0, so the menu stays open.
                            if (controller.menuOpen && Math.abs(dx) * Math.abs(dy) > 1) {
                                controller.hideMenu();
                            }
                            controller.hideHint();
                        }

                        if (!dragging && controller.buttonParams != null && Math.abs(controller.buttonParams.rightMargin) < 50 && Math.abs(controller.buttonParams.topMargin - getContext().getResources().getDisplayMetrics().heightPixels / 2) < 250) {
                            snapToEdge();
                        }
                    }

            }
            lastRawX = x;
            lastRawY = y;
        }
        return true;
    }

    public void moveTo(int x, int y) {
        controller.lastX = x;
        controller.lastY = y;
        FrameLayout.LayoutParams params = controller.buttonParams;
        if (params != null) {
            params.leftMargin = x;
            params.rightMargin = controller.maxX - x;
            // In landscape, when the real screen is wider than maxX, 48 dp of extra right margin
            // is added, for example 96 px at density 2.
            if (controller.orientation == Configuration.ORIENTATION_LANDSCAPE && controller.screenWidth > controller.maxX)
                params.rightMargin += 48 * controller.density;
            params.topMargin = y;
            params.bottomMargin = controller.maxY - y;
            setLayoutParams(params);
        }
    }

    public final void snapToEdge() {
        int nextX;
        // The left half snaps to x 0 and the rest to leftEdge; with maxX 1080, lastX 500 goes to 0
        // and 600 goes to leftEdge.
        if (controller.lastX < controller.maxX / 2) {
            nextX = 0;
        } else {
            nextX = controller.leftEdge;
        }
        int nextY;
        // With status-bar adjustment and a live activity, the lower target is the available
        // height, and only positions above half the gap between maxY and that height go to
        // topEdge: maxY 2000 and an available height of 1700 give a threshold of 150.
        if (controller.adjustForStatusBar && controller.activityRef != null && controller.activityRef.get() != null) {
            nextY = controller.getAvailableHeight(controller.activityRef.get());
            if (controller.lastY < (controller.maxY - nextY) / 2) {
                nextY = controller.topEdge;
            }
        } else if (controller.lastY < controller.maxY / 2) {
            nextY = controller.topEdge;
        } else {
            nextY = controller.bottomEdge;
        }
        if (snapAnimator != null) {
            snapAnimator.targetX = nextX;
            snapAnimator.targetY = nextY;
            snapAnimator.startTime = System.currentTimeMillis();
            snapAnimator.handler.post(snapAnimator);
        }
    }

    public static final int INITIAL_STATE = 0;

}
