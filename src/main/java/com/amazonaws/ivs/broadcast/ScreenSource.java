/*
 * Captures the screen by creating, on the granted projection, a virtual display sized to the
 * screen's pixel metrics and density that mirrors into the source's input surface.
 */
package com.amazonaws.ivs.broadcast;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Surface;

/**
 * An image device that captures the screen: a virtual display of the granted projection draws
 * into the source's input surface.
 */
public class ScreenSource extends SurfaceSource {
    private final MediaProjection projection;
    private VirtualDisplay display;

    public ScreenSource(Context context, MediaProjection projection, Surface inputSurface, Handler handler, String tag, long handle) {
        super(context, inputSurface, null, handler, tag, handle);
        // Retaining counts this source as a holder, so the projection stays running until
        // invalidate gives this share back.
        this.projection = projection.retain();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        display = projection.getProjection().createVirtualDisplay("ScreenSource", metrics.widthPixels, metrics.heightPixels,
                metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, inputSurface, null, handler);
    }

    @Override
    public synchronized void invalidate() {
        // The null check releases the display and the projection share only once, however often
        // invalidate runs.
        if (display != null) {
            display.release();
            display = null;
            projection.release();
        }
        super.invalidate();
    }
}
