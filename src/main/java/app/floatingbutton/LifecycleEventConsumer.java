/*
 * Ties the recording button to activity lifecycle events. A pause detaches the button and hides
 * the hint; a resume reads the current activity's pixel size and shows the button again. Any other
 * event, and a resume with no current activity, changes nothing.
 */
package app.floatingbutton;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.tracking.steps.activity.ActivityTracker;
import com.instabug.library.tracking.ActivityLifeCycleEvent;
import io.reactivex.functions.Consumer;

public class LifecycleEventConsumer implements Consumer {
    public final RecordingFabController controller;

    @Override
    public void accept(Object o) throws Exception {

        switch ((ActivityLifeCycleEvent) o) {

            case PAUSED:
                RecordingFabController controller = this.controller;
                controller.detach();
                controller.hideHint();
                break;


            case RESUMED:
                controller = this.controller;
                Activity activity = ActivityTracker.getCurrentActivity();
                if (activity == null) {
                    return;
                }
                // Unlike the configuration listener, these bounds come straight from the display
                // metrics in pixels.
                controller.maxX = activity.getResources().getDisplayMetrics().widthPixels;
                controller.maxY = activity.getResources().getDisplayMetrics().heightPixels;
                controller.show(activity, controller.maxX, controller.maxY);
                break;

            default:
                break;

        }
    }

    public LifecycleEventConsumer(@NonNull RecordingFabController controller) {
        this.controller = controller;
    }
}
