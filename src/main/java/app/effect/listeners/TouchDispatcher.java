/*
 * Converts Android touch events on a view into normalized touch points and hands them to a
 * TouchListener. Moves report every active pointer, while down, up and cancel report only the
 * pointer that caused the action. Each point's coordinates are mapped into the -1..1 range with y
 * pointing up, and the points are keyed by pointer id.
 */
package app.effect.listeners;

import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;

import app.media.TouchListener;
import app.ui.overlay.TouchParams;

public class TouchDispatcher implements View.OnTouchListener {
    public final TouchListener handler;

    /**
     * One static map is shared by every instance and cleared on each event, so listeners receive
     * the same map object, and its contents are replaced by the next touch.
     */
    public static HashMap<Long, TouchParams> touchPoints = new HashMap<>(1);

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // With no handler the event is still consumed, so the view keeps receiving the rest of the
        // gesture.
        if (handler == null) {
            return true;
        }

        int pointerCount;
        int handledPointerCount;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                //Move - update all points.
                pointerCount = event.getPointerCount();
                handledPointerCount = 0;
                break;

            // For ACTION_POINTER_DOWN at action index 1, the loop below runs for i = 1 only.
            default:
                //Others - only the pointer of this action.
                handledPointerCount = event.getActionIndex();
                pointerCount = handledPointerCount + 1;
        }

        touchPoints.clear();

        for (int i = handledPointerCount; i < pointerCount; i++) {
            //need to pass coordination system from -1:-1 - bot left - to 1:1 - top right angle
            float x = event.getX(i) / v.getWidth() * 2f - 1f;
            float y = (v.getHeight() - event.getY(i)) / v.getHeight() * 2f - 1f;
            long id = event.getPointerId(i);
            touchPoints.put(id, new TouchParams(x, y, id));
        }

        final HashMap<Long, TouchParams> touchParams = touchPoints;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                handler.onTouchesBegan(touchParams);
                return true;
            case MotionEvent.ACTION_MOVE:
                handler.onTouchesMoved(touchParams);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                handler.onTouchesEnded(touchParams);
                return true;
            case MotionEvent.ACTION_CANCEL:
                handler.onTouchesCancelled(touchParams);
                return true;
            // Other actions are left unconsumed, but the shared map has already been overwritten
            // above.
            default:
                return false;
        }

    }

    public TouchDispatcher(TouchListener handler) {
        super();
        this.handler = handler;
    }
}
