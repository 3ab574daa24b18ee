package com.amazonaws.ivs.broadcast;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

/**
 * The {@link CustomImageSource} class encapsulates a Surface that can be written to.
 */
public class CustomImageSource extends SurfaceSource implements Releasable {
    public CustomImageSource(Context context,
                             Surface byteBufferInput,
                             SurfaceTexture surfaceTextureInput,
                             Handler handler,
                             String leftId,
                             long leftHandle) {
        super(context, byteBufferInput, surfaceTextureInput, handler, leftId, leftHandle);
    }

    /**
     * Frees resources associated with this {@link CustomImageSource}.
     * Any usage of this object after calling this method is invalid.
     * {@link CustomImageSource#release()} is automatically called on finalize,
     * but it's recommended to call it manually.
     */
    @Override
    public synchronized void release() {
        // A zero handle marks the source as released, so repeated calls, including the one from
        // the finalizer, do nothing.
        if (handle == 0) {
            // already released
            return;
        }
        releaseImpl(handle);
        handle = 0;
    }

    private native void releaseImpl(long handle);

    @Override
    public void finalize() throws Throwable {
        try {
            if (handle != 0) {
                Logging.e("CustomImageSource not released, releasing from finalizer");
            }
            release();
        } finally {
            super.finalize();
        }
    }
}
