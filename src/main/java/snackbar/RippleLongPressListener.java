/*
 * Gesture listener for an IbFrRippleView that reports single taps as handled and turns a long
 * press into startRipple at the press event, followed by dispatchClick(true).
 */
package snackbar;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.instabug.featuresrequest.ui.custom.IbFrRippleView;

// for Long press
public class RippleLongPressListener extends GestureDetector.SimpleOnGestureListener {

    public final IbFrRippleView rippleView;

    public RippleLongPressListener(IbFrRippleView rippleView) {
        this.rippleView = rippleView;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Returning true reports the tap as consumed to GestureDetector.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        rippleView.startRipple(e);
        rippleView.dispatchClick(true);
    }
}
