/*
 * Stops an active recording when the button is clicked; clicks while not recording are ignored.
 */
package app.floatingbutton;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import app.media2.CoreUtils;
import app.recording.session.RecordingCoordinator;
import com.instabug.library.util.TimeUtils;

public class RecordingStopClickListener implements View.OnClickListener {

    public final RecordingFabController controller;
    public final Activity activity;

    @Override
    public void onClick(View v) {
        if (!controller.recording) {
            return;
        }
        CoreUtils.hideKeyboard(activity);
        // The duration is the whole seconds since the controller's timestamp. With no callback,
        // the recording is still marked stopped.
        if (controller.callback != null) {
            ((RecordingCoordinator) controller.callback).stopRecording(TimeUtils.millisToSeconds(System.currentTimeMillis() - controller.timestamp));
        }
        // Clearing the flag also ends the timer task, which only reposts itself while recording is
        // true.
        controller.recording = false;
        controller.handler.removeCallbacks(controller.hideHintTask);
    }


    public RecordingStopClickListener(@NonNull RecordingFabController controller, @NonNull Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }
}
