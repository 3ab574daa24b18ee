/*
 * A once-a-second ticker for an active recording. It shows the elapsed time on the floating
 * button, announces it for accessibility every ten seconds, and hands the duration to the
 * recording callback once past 30 seconds. Each run reposts itself on the controller's handler, so
 * the loop ends on the first run after recording becomes false.
 */
package app.floatingbutton;

import android.widget.TextView;

import androidx.annotation.NonNull;

import app.media2.AccessibilityUtils;
import app.recording.session.RecordingCoordinator;
import com.selrevel.R;
import com.instabug.library.util.TimeUtils;

import java.util.Locale;

public class RecordingTimerTask implements Runnable{

    public final RecordingFabController controller;

    public RecordingTimerTask(@NonNull RecordingFabController controller) {
        this.controller = controller;
    }


    @Override
    public void run() {
        if (controller.recording) {
            long elapsed = System.currentTimeMillis() - controller.timestamp;
            if (controller.fab != null) {
                // Splits the elapsed milliseconds: 3,725,000 ms gives 1 hour, 2 minutes and 5
                // seconds, shown as 01:02:05. Under an hour only minutes and seconds appear, so
                // 65,000 ms shows as 01:05.
                int hours = (int) (elapsed / (1000 * 60 * 60));
                int minutes = (int) ((elapsed % (1000 * 60 * 60)) / (1000 * 60));
                int seconds = (int) ((elapsed % (1000 * 60)) / 1000);
                String time;

                if (hours > 0) {
                    time = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
                } else {
                    time = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
                }

                controller.fab.setTimerText(time, true);
                if (AccessibilityUtils.isAccessibilityEnabled()) {
                    int secondsInInt = TimeUtils.millisToSeconds(elapsed);
                    // Announces only when the whole-second count is a nonzero multiple of ten, so
                    // 0 s is skipped.
                    if (secondsInInt != 0 && secondsInInt % 10 == 0 && controller.fab != null) {
                        final long timeElapsedInSeconds = TimeUtils.millisToSeconds(System.currentTimeMillis() - controller.timestamp);
                        final String announcedText;
                        TextView fab = controller.fab;
                        if (fab == null) {
                            announcedText = "";
                        } else {
                            announcedText = fab.getContext()
                                    .getResources().getString(R.string.ibg_screen_recording_duration_for_accessibility, timeElapsedInSeconds);
                        }
                        AccessibilityUtils.announce(announcedText);
                    }
                }
            }
            // report the duration once the recording runs longer than 30 seconds
            if (elapsed > 30000) {
                ((RecordingCoordinator) controller.callback).stopRecording(TimeUtils.millisToSeconds(System.currentTimeMillis() - controller.timestamp));
            }
            // The next tick is scheduled about one second later, whether or not the duration was
            // handed over above.
            controller.handler.postDelayed(this, 1000);
        }
    }
}
