/*
 * Reacts to a configuration event by tearing down the recording button and its hint and showing
 * them again at the new screen size. An event with a null configuration, or one that arrives with
 * no current activity, changes nothing.
 */
package app.floatingbutton;

import android.app.Activity;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import app.settings.events.ConfigurationEvent;
import app.tracking.steps.activity.ActivityTracker;
import io.reactivex.functions.Consumer;

public class ConfigurationChangeListener implements Consumer {

    public final RecordingFabController controller;

    @Override
    public void accept(Object o) throws Exception {
        if (((ConfigurationEvent) o).configuration != null) {
            RecordingFabController controller = this.controller;
            Activity activity = ActivityTracker.getCurrentActivity();
            if (activity == null) {
                return;
            }
            Configuration c = ((ConfigurationEvent) o).configuration;
            controller.detach();
            controller.hideHint();
            controller.buttonParams = null;
            // The new bounds are the event's dp size times the current density, truncated; for
            // example 411dp at density 2.625 gives 1078.875, which is stored as 1078.
            controller.maxX = (int) (c.screenWidthDp * activity.getApplicationContext().getResources().getDisplayMetrics().density);
            controller.maxY = (int) (c.screenHeightDp * activity.getApplicationContext().getResources().getDisplayMetrics().density);
            controller.show(activity, controller.maxX, controller.maxY);
        }
    }


    public ConfigurationChangeListener(@NonNull RecordingFabController controller) {
        this.controller = controller;
    }
}
