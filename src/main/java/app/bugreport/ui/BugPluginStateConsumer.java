package app.bugreport.ui;

import com.instabug.bug.BugPlugin;
import com.instabug.library.InstabugState;

import app.attachments.ui.BugReportView;
import app.core.events.SdkEvent;
import app.core.events.SdkExecutor;
import app.core.PluginRegistry;

/**
 * Consumer for handling SDK state changes.
 * Resets the bug plugin and updates the UI when the SDK is disabled.
 */
public class BugPluginStateConsumer implements x.e.y.d {
    public final BugReportView view;

    public BugPluginStateConsumer(BugReportView view) {
        this.view = view;
    }

    @Override
    public void accept(Object t) {
        // Every emitted value is cast to InstabugState; a value of another type would throw
        // ClassCastException here.
        InstabugState state = (InstabugState) t;
        if (state == InstabugState.DISABLED) {
            BugPlugin bugPlugin = (BugPlugin) PluginRegistry.getPlugin(BugPlugin.class);
            if (bugPlugin != null) {
                // Only DISABLED acts. The plugin is reset before event 3 is published and the view
                // updated, and a missing plugin skips only the reset.
                bugPlugin.setState(0);
            }

            SdkExecutor.getInstance().publish(new SdkEvent(3, null));

            // Update the UI to reflect the disabled state
            view.onBugPluginDisabled();
        }
    }
}
