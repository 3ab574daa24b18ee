/*
 * Shows a caller-supplied SurfaceTexture in a TextureView and relays the texture's size changes
 * and destruction to native code under the construction handle.
 */
package com.amazonaws.ivs.broadcast;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

/**
 * Defines and implements TextureView to be used as an image preview source for the broadcast SDK.
 */
@SuppressWarnings("SameParameterValue")
public class ImagePreviewView extends TextureView {
    private long handle;

    public ImagePreviewView(Context context, SurfaceTexture surfaceTexture, long handle) {
        super(context);
        this.handle = handle;
        // Detaches the texture from its current GL context before the view takes it over and draws
        // from it.
        surfaceTexture.detachFromGLContext();
        this.setSurfaceTexture(surfaceTexture);
        this.setSurfaceTextureListener(this.surfaceTextureListener);
    }

    /**
     * Only zeroes the handle. The listener stays registered, so later size or destroy callbacks
     * pass handle 0.
     */
    public synchronized void release() {
        this.handle = 0;
    }

    public void setMirrored(boolean mirrored) {
        this.setMirroredImpl(handle, mirrored);
    }

    public final SurfaceTextureListener surfaceTextureListener = new SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            surfaceTextureSizeChangedImpl(handle, width, height);
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            surfaceTextureDestroyedImpl(handle);
            // Returning false tells the TextureView not to release the SurfaceTexture itself,
            // which leaves its release to its owner.
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };

    private native void surfaceTextureSizeChangedImpl(long handle, int width, int height);
    private native void surfaceTextureDestroyedImpl(long handle);
    private native void setMirroredImpl(long handle, boolean mirrored);
}
