/*
 * Defers handing a list of background mask thumbnails to the overlay view. When run, it gives
 * runWhenAtLeast a block built from the list and the overlay, with Lifecycle.State.CREATED as the
 * threshold. The list reference stored at construction is the one passed on.
 */
package app.camera.listeners.overlay;

import androidx.lifecycle.Lifecycle;

import app.camera.control2.MediaExtensionsKt;

import com.fenriro.sdk.cameraui.ui.widget.CameraOverlayView;
import com.fenriro.sdk.cameraui.ui.widget.CameraOverlayView$setBackgroundMaskThumbs$1$1;

import java.util.List;

public final class BackgroundThumbsRunnable implements Runnable {
    public final CameraOverlayView overlayView;
    public final List thumbs;

    public BackgroundThumbsRunnable(CameraOverlayView cameraOverlayView, List list) {
        this.overlayView = cameraOverlayView;
        this.thumbs = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CameraOverlayView cameraOverlayView = this.overlayView;
        List list = this.thumbs;
        int i = CameraOverlayView.X0;
        a0.l.b.f.i(cameraOverlayView, "this$0");
        a0.l.b.f.i(list, "$thumbs");
        MediaExtensionsKt.runWhenAtLeast(cameraOverlayView, Lifecycle.State.CREATED, new CameraOverlayView$setBackgroundMaskThumbs$1$1(list, cameraOverlayView));
    }
}
