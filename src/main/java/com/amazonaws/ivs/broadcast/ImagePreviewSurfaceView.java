/*
 * Embeds a SurfaceView and forwards its surface lifecycle to native code under the handle given at
 * construction. The inner holder callback records the last surface seen, so native code learns
 * whether a size change also brought a new surface. When the view leaves the window, a destroy is
 * reported if a surface is still recorded, followed by a detach. release zeroes the handle and
 * unregisters the holder callback, so holder events stop reaching native code.
 */
package com.amazonaws.ivs.broadcast;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Defines and implements SurfaceView to be used as an image input source for the broadcast SDK.
 */
public class ImagePreviewSurfaceView extends SurfaceView {
    private long handle;
    private final SurfaceHolderCallback surfaceHolderCallback = new SurfaceHolderCallback();

    public ImagePreviewSurfaceView(Context context, long handle) {
        super(context);
        this.handle = handle;
        this.getHolder().addCallback(this.surfaceHolderCallback);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Reporting destruction here makes native code see destroy before detach. The null check
        // skips it when surfaceDestroyed has already run and cleared mLastSurface, so the destroy
        // is not sent twice.
        if (surfaceHolderCallback.mLastSurface != null) {
            surfaceHolderCallback.surfaceDestroyed(this.getHolder());
        }

        surfaceDetachedImpl(this.handle);
    }

    public synchronized void release() {
        this.handle = 0;
        getHolder().removeCallback(this.surfaceHolderCallback);
    }

    public void setMirrored(boolean mirrored) {
        this.setMirroredImpl(handle, mirrored);
    }

    /**
     * @hide
     *
     * A layer paint (e.g. an alpha) is not supported for SurfaceView; a non-null paint throws.
     * Please obtain the texture view by calling ImageDevice.getPreviewTextureView to set the
     * alpha of the image.
     */
    @Override
    public void setLayerPaint(Paint paint) {
        // The superclass call runs first. A null paint is simply passed through, while a non-null
        // paint reaches the superclass and then triggers the exception.
        super.setLayerPaint(paint);
        if (paint != null) {
            throw new IllegalStateException("SurfaceView does not support setLayerPaint, please obtain a TextureView using getPreviewTextureView");
        }
    }

    private native void surfaceCreatedOrChangedImpl(long handle, android.view.Surface surface, boolean surfaceChanged, int width, int height);
    private native void surfaceDestroyedImpl(long handle);
    private native void surfaceDetachedImpl(long handle);
    private native void setMirroredImpl(long handle, boolean mirrored);

    public final class SurfaceHolderCallback implements SurfaceHolder.Callback {
        public Surface mLastSurface;

        private SurfaceHolderCallback() {
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            mLastSurface = holder.getSurface();
            Rect surfaceFrame = holder.getSurfaceFrame();

            // The frame's right and bottom edges are passed as width and height. surfaceChanged is
            // true because this is always a fresh surface.
            surfaceCreatedOrChangedImpl(handle, mLastSurface, true, surfaceFrame.right, surfaceFrame.bottom);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Surface surface = holder.getSurface();
            // Compares by identity. A resize that keeps the same Surface passes false, while a
            // replaced Surface passes true.
            boolean surfaceChanged = mLastSurface != surface;

            mLastSurface = surface;
            surfaceCreatedOrChangedImpl(handle, surface, surfaceChanged, width, height);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            mLastSurface = null;
            surfaceDestroyedImpl(handle);
        }
    }
}
