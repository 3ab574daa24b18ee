/*
 * Defers an effects update on the overlay view. run() hands runWhenAtLeast a block built from the
 * overlay, the new effects list and both flags, with Lifecycle.State.CREATED as the threshold. The
 * flags pass through unchanged, in constructor order.
 */
package app.camera.listeners.overlay;

import androidx.lifecycle.Lifecycle;

import app.camera.control2.MediaExtensionsKt;

import com.fenriro.sdk.cameraui.ui.widget.CameraOverlayView;
import com.fenriro.sdk.cameraui.ui.widget.CameraOverlayView$showEffects$2$1;

import java.util.List;

public final class ShowEffectsRunnable implements Runnable {
    public final CameraOverlayView overlayView;
    public final List newEffects;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public ShowEffectsRunnable(CameraOverlayView cameraOverlayView, List list, boolean firstFlag, boolean secondFlag) {
        this.overlayView = cameraOverlayView;
        this.newEffects = list;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CameraOverlayView cameraOverlayView = this.overlayView;
        List list = this.newEffects;
        boolean firstFlag = this.firstFlag;
        boolean secondFlag = this.secondFlag;
        int i = CameraOverlayView.X0;
        a0.l.b.f.i(cameraOverlayView, "this$0");
        // Both f.i checks run before the block is built, on whichever thread runs this runnable.
        a0.l.b.f.i(list, "$newEffects");
        MediaExtensionsKt.runWhenAtLeast(cameraOverlayView, Lifecycle.State.CREATED, new CameraOverlayView$showEffects$2$1(cameraOverlayView, list, firstFlag, secondFlag));
    }
}
