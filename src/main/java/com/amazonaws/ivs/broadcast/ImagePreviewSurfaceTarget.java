package com.amazonaws.ivs.broadcast;

import android.content.Context;
import android.view.Surface;

/**
 * This class provides a surface capable of receiving frames rendered by your app as an image input
 * source for the broadcast SDK.
 */
@SuppressWarnings("SameParameterValue")
public class ImagePreviewSurfaceTarget {
    /**
     * 0 means released. checkNotReleased() guards clearSurface(), setSurface() and setMirrored().
     */
    private long handle;
    private Surface surface;
    private int width;
    private int height;
    private final Context context;


    public ImagePreviewSurfaceTarget(Context context, long handle) {
        this.context = context;
        this.handle = handle;
    }

    private void checkNotReleased() {
        // Throws IllegalStateException instead of passing a zero handle to native code.
        if(this.handle == 0) {
            throw new IllegalStateException("The ImagePreviewSurfaceTarget has already been released");
        }
    }

    private void releaseHandle() {
        this.handle = 0;
    }

    public void clearSurface() {
        checkNotReleased();

        // Does nothing when no surface is set, so the native destroy runs at most once per surface
        // that was set.
        if (this.surface != null) {
            this.surface = null;
            this.width = 0;
            this.height = 0;
            this.surfaceDestroyedImpl(this.handle);
        }
    }

    public void setSurface(Surface surface, int width, int height) {
        checkNotReleased();

        // do nothing if the surface and size are the same
        if (this.surface != surface || this.width != width || this.height != height) {
            // This is a reference comparison. Resizing the same surface, e.g. 1280x720 to
            // 1920x1080, passes false.
            boolean surfaceChanged = this.surface != surface;
            this.surface = surface;
            this.width = width;
            this.height = height;
            this.surfaceCreatedOrChangedImpl(this.handle, this.surface, surfaceChanged, width, height);
        }
    }

    public void setMirrored(boolean mirrored) {
        checkNotReleased();
        this.setMirroredImpl(handle, mirrored);
    }

    /**
     * Releases any resources created for this object instance on the native side of the input source.
     */
    public void release() {
        if (this.handle != 0) {
            this.releaseImpl(this.handle);
            releaseHandle();
        }
    }

    // native methods
    private native void releaseImpl(long handle);
    private native void surfaceCreatedOrChangedImpl(long handle,
                                                    Surface surface, boolean surfaceChanged, int width, int height);
    private native void surfaceDestroyedImpl(long handle);
    private native void setMirroredImpl(long handle, boolean mirrored);
}
