/*
 * Stores a visibility result as the status-bar adjustment flag and repositions the recording
 * button. When visible, a button already at the controller's top edge stays there and any other is
 * moved to the available height, keeping its x. When not visible, the controller recomputes the
 * position. An open menu is shown again afterwards.
 */
package app.floatingbutton;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.media2.BooleanCallback;

public class RecordingVisibilityCallback implements BooleanCallback {

    public final RecordingFabController controller;

    @Override
    public void onResult(boolean visible) {
        // update controller's top bar state
        controller.adjustForStatusBar = visible;
        if (visible) {
            Activity activity = controller.activityRef == null ? null : controller.activityRef.get();
            if (activity != null) {
                FloatingRecordButton fab = controller.fab;
                if (fab != null) {
                    int adjustedTop = controller.getAvailableHeight(activity);
                    int[] location = new int[]{0, 0};
                    // Screen coordinates are read so the current x can be kept and the top
                    // compared with topEdge.
                    fab.getLocationOnScreen(location);
                    int actualTop = location[1];
                    if (actualTop == controller.topEdge) {
                        // already at the top edge
                        fab.moveTo(location[0], controller.topEdge);
                    } else {
                        // Adjust the FAB Y position
                        fab.moveTo(location[0], adjustedTop);
                    }
                }
            }
        } else {
            // Update the position for our floating button.
            controller.updatePosition();
        }
        if (controller.menuOpen) {
            controller.showMenu();
        }
    }


    public RecordingVisibilityCallback(@NonNull RecordingFabController controller) {
        this.controller = controller;
    }
}
