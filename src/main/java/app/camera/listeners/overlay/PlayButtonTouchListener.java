/*
 * Handles touches on the overlay's record button. A press can start recording, and a release
 * either pauses or starts it depending on layout and hold time. An upward drag while recording
 * adjusts the shared CameraBrightness value. pressTimeMs and touchY live on the overlay view, are
 * written here and are read by later events. The callback is looked up on each use and skipped
 * when null.
 */
package app.camera.listeners.overlay;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.camera.control2.CameraBrightness;
import app.camera.control2.MediaExtensionsKtKt;
import app.camera.listeners.LayoutState;
import app.media.effects.ThrottledClickGate;

import com.fenriro.sdk.cameraui.ui.widget.CameraOverlayView;

import kotlin.jvm.internal.Intrinsics;

public final class PlayButtonTouchListener implements View.OnTouchListener {
    public final CameraOverlayView overlayView;

    public PlayButtonTouchListener(CameraOverlayView cameraOverlayView) {
        this.overlayView = cameraOverlayView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        CameraOverlayView cameraOverlayView = this.overlayView;
        Intrinsics.checkNotNullParameter(cameraOverlayView, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        // ACTION_DOWN records the press time and the view's top for later drags. In the expanded
        // layout, a press that passes the click gate starts or stops the recording at once.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // This wall-clock time is compared against the 800 ms hold test on release.
            cameraOverlayView.pressTimeMs = System.currentTimeMillis();
            ThrottledClickGate throttledClickGate = cameraOverlayView.getActionPerIntervalHandler();
            // A missing click gate ends in a throw rather than skipping the gate.
            if (throttledClickGate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("actionHandler");
                throw null;
            }
            if (throttledClickGate.canClick()) {
                ThrottledClickGate throttledClickGate2 = cameraOverlayView.getActionPerIntervalHandler();
                if (throttledClickGate2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("actionHandler");
                    throw null;
                }
                // The gate gets this press time even when the layout is not expanded and no
                // callback fires.
                throttledClickGate2.setLastClickTime(SystemClock.elapsedRealtime());
                if (Intrinsics.areEqual(cameraOverlayView.layoutState, LayoutState.Expanded.INSTANCE)) {
                    CameraOverlayView.ActionCallback callback = cameraOverlayView.getActionCallback();
                    if (callback != null) {
                        callback.onRecordingStarted();
                    }
                }
            }
            // touchY starts at the button's top edge on screen, and the first drag delta is
            // measured from there.
            cameraOverlayView.touchY = MediaExtensionsKtKt.getScreenBounds(view).top;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // In the collapsed layout a release always reports a pause, whatever the hold time or
            // recording state.
            if (Intrinsics.areEqual(cameraOverlayView.layoutState, LayoutState.Collapsed.INSTANCE)) {
                CameraOverlayView.ActionCallback callback2 = cameraOverlayView.getActionCallback();
                if (callback2 != null) {
                    callback2.onRecordingPause();
                }
            } else if (cameraOverlayView.isRecording && (cameraOverlayView.pressTimeMs == -1 || System.currentTimeMillis() - cameraOverlayView.pressTimeMs > 800)) {
                ThrottledClickGate throttledClickGate3 = cameraOverlayView.getActionPerIntervalHandler();
                if (throttledClickGate3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("actionHandler");
                    throw null;
                }
                if (throttledClickGate3.canClick()) {
                    ThrottledClickGate throttledClickGate4 = cameraOverlayView.getActionPerIntervalHandler();
                    if (throttledClickGate4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("actionHandler");
                        throw null;
                    }
                    throttledClickGate4.setLastClickTime(SystemClock.elapsedRealtime());
                    CameraOverlayView.ActionCallback callback3 = cameraOverlayView.getActionCallback();
                    if (callback3 != null) {
                        callback3.onRecordingStarted();
                    }
                }
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && cameraOverlayView.isRecording && motionEvent.getHistorySize() > 1 && ((int) motionEvent.getRawY()) < MediaExtensionsKtKt.getScreenBounds(view).top) {
            // Positive when the finger moved up. touchY is reset to the current Y after each move, so
            // every delta covers one step only.
            float delta = cameraOverlayView.touchY - motionEvent.getRawY();
            if (delta != 0.0f) {
                // Moves by half the drag distance, clamped to 0..1000.
                CameraBrightness.brightness += delta * 0.5f;
                CameraBrightness.brightness = Math.min(1000.0f, Math.max(CameraBrightness.brightness, 0.0f));
                CameraOverlayView.ActionCallback zoomCallback = cameraOverlayView.getActionCallback();
                if (zoomCallback != null) {
                    zoomCallback.onProgressChanged((int) CameraBrightness.brightness);
                }
            }
            cameraOverlayView.touchY = motionEvent.getRawY();
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
