/*
 * Builds the gesture detector for a DestinationRadiusProperty and stores it on that object. It
 * creates a GestureListener, passes it with a context to a new j and then sets gestureReady. Any
 * exception is logged and leaves gestureReady unchanged.
 */
package app.floatingbutton;

import android.content.Context;
import android.os.Build;

import app.tracking.steps.activity.ActivityTracker;
import app.media2.CoreUtils;
import r.k.l.j;

public class GestureInitializer implements Runnable {

    public final DestinationRadiusProperty explore;

    public GestureInitializer(DestinationRadiusProperty destinationRadiusProperty) {
        explore = destinationRadiusProperty;
    }

    @Override
    public void run() {
        Context appContext = null;
        // Up to Android 10 the context held in buttonY is used; later versions use the current
        // activity, which may be null, and then nothing is built.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            appContext = explore.buttonY;
        } else {
            appContext = ActivityTracker.getCurrentActivity();
        }
        if (appContext != null) {
            try {
                explore.buttonX = explore.new GestureListener();
                explore.layoutParams = new j(appContext, explore.buttonX);
                explore.gestureReady = true;
            } catch (Exception ex) {
                final String cause = ex.getMessage() != null ? ex.getMessage() : "Couldn't initialize GestureDetector";
                CoreUtils.logErrorWithThrowable("IBG-Core", cause, ex);
            }
        }
    }
}
