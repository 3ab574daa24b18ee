package com.amazonaws.ivs.broadcast;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Follows the handset's rotation and reports each change, in degrees (0, 90, 180 or 270), to the
 * callback. The last reported value stays readable for devices attached later.
 */
public class OrientationManager {
    private final OrientationEventListener listener;
    public float lastNotifiedOrientation = 0;

    public OrientationManager(Context context, final TypedLambda<Double> callback) {
        listener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                float rotation = ((orientation + 45) / 90 % 4) * 90;
                if (rotation != lastNotifiedOrientation) {
                    lastNotifiedOrientation = rotation;
                    callback.op((double) rotation);
                }
            }
        };
        if (listener.canDetectOrientation()) {
            listener.enable();
        }
    }

    public void release() {
        listener.disable();
    }
}
