package app.camera.listeners.overlay;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.camera.control2.CameraBrightness;
import app.camera.control2.MediaExtensionsKt;
import app.camera.listeners.LayoutState;
import app.media.effects.ThrottledClickGate;

import com.fenriro.sdk.cameraui.ui.widget.CameraOverlayView;
import com.fenriro.sdk.cameraui.ui.widget.CameraOverlayView$handlePlayButtonTouchEvent$1;

public final class PlayButtonTouchListener implements View.OnTouchListener {
    public final CameraOverlayView overlayView;

    public PlayButtonTouchListener(CameraOverlayView cameraOverlayView) {
        this.overlayView = cameraOverlayView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        CameraOverlayView cameraOverlayView = this.overlayView;
        int i = CameraOverlayView.X0;
        a0.l.b.f.i(cameraOverlayView, "this$0");
        a0.l.b.f.h(view, "view");
        a0.l.b.f.h(motionEvent, "event");
        // ACTION_DOWN records the press time and the view's top for later drags. In the expanded
        // layout, a press that passes the click gate fires m() at once.
        if (motionEvent.getAction() == 0) {
            cameraOverlayView.D0 = System.currentTimeMillis();
            ThrottledClickGate throttledClickGate = cameraOverlayView.U0;
            // A missing U0 ends in a throw rather than skipping the gate.
            if (throttledClickGate == null) {
                a0.l.b.f.p("actionHandler");
                throw null;
            }
            if (throttledClickGate.canClick()) {
                ThrottledClickGate throttledClickGate2 = cameraOverlayView.U0;
                if (throttledClickGate2 == null) {
                    a0.l.b.f.p("actionHandler");
                    throw null;
                }
                throttledClickGate2.setLastClickTime(SystemClock.elapsedRealtime());
                if (a0.l.b.f.d(cameraOverlayView.S0, LayoutState.Expanded.INSTANCE)) {
                    CameraOverlayView.a callback = cameraOverlayView.s0;
                    if (callback != null) {
                        callback.m();
                    }
                }
            }
            cameraOverlayView.E0 = MediaExtensionsKt.getScreenBounds(view).top;
        } else if (motionEvent.getAction() == 1) {
            if (a0.l.b.f.d(cameraOverlayView.S0, LayoutState.Collapsed.INSTANCE)) {
                CameraOverlayView.a callback2 = cameraOverlayView.s0;
                if (callback2 != null) {
                    callback2.h();
                }
            } else if (cameraOverlayView.F0 && (cameraOverlayView.D0 == -1 || System.currentTimeMillis() - cameraOverlayView.D0 > 800)) {
                ThrottledClickGate throttledClickGate3 = cameraOverlayView.U0;
                if (throttledClickGate3 == null) {
                    a0.l.b.f.p("actionHandler");
                    throw null;
                }
                if (throttledClickGate3.canClick()) {
                    ThrottledClickGate throttledClickGate4 = cameraOverlayView.U0;
                    if (throttledClickGate4 == null) {
                        a0.l.b.f.p("actionHandler");
                        throw null;
                    }
                    throttledClickGate4.setLastClickTime(SystemClock.elapsedRealtime());
                    CameraOverlayView.a callback3 = cameraOverlayView.s0;
                    if (callback3 != null) {
                        callback3.m();
                    }
                }
            }
        } else if (motionEvent.getAction() == 2 && cameraOverlayView.F0 && motionEvent.getHistorySize() > 1 && ((int) motionEvent.getRawY()) < MediaExtensionsKt.getScreenBounds(view).top) {
            // Positive when the finger moved up. E0 is reset to the current Y after each move, so
            // every delta covers one step only.
            float delta = cameraOverlayView.E0 - motionEvent.getRawY();
            CameraOverlayView$handlePlayButtonTouchEvent$1 cameraOverlayView$handlePlayButtonTouchEvent$1 = new CameraOverlayView$handlePlayButtonTouchEvent$1(cameraOverlayView);
            a0.l.b.f.i(cameraOverlayView$handlePlayButtonTouchEvent$1, "onChanged");
            if (delta != 0.0f) {
                // Moves by half the drag distance, clamped to 0..1000.
                CameraBrightness.brightness += delta * 0.5f;
                CameraBrightness.brightness = Math.min(1000.0f, Math.max(CameraBrightness.brightness, 0.0f));
                // Truncated to int for the callback: from 990, a 40 px upward drag adds 20 and
                // clamps to 1000.
                cameraOverlayView$handlePlayButtonTouchEvent$1.invoke((int) CameraBrightness.brightness);
            }
            cameraOverlayView.E0 = motionEvent.getRawY();
        }
        // Returns false so the view's own touch handling still runs.
        return false;
    }
}
