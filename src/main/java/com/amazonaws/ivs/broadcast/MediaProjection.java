package com.amazonaws.ivs.broadcast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;

/**
 * Holds the screen capture projection granted by the permission intent, shared by the capture
 * devices; it is stopped when the last holder releases it.
 */
public class MediaProjection {
    private final android.media.projection.MediaProjection projection;
    private int references = 1;

    public MediaProjection(Intent permissionGranted, Context context) {
        MediaProjectionManager manager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        projection = manager.getMediaProjection(Activity.RESULT_OK, permissionGranted);
    }

    public MediaProjection(android.media.projection.MediaProjection projection) {
        this.projection = projection;
    }

    public android.media.projection.MediaProjection getProjection() {
        return projection;
    }

    public synchronized MediaProjection retain() {
        references++;
        return this;
    }

    public synchronized void release() {
        if (--references == 0 && projection != null) {
            projection.stop();
        }
    }
}
