/*
 * When the received SDK state is DISABLED, clears the ServiceLocator and its report, stops and
 * releases the manager's capturer, and sets the registered BugPlugin's state to 0. Every other
 * state is ignored.
 */
package app.viewhierarchy.task;

import com.instabug.bug.BugPlugin;
import com.instabug.library.InstabugState;

import app.sdk.bug.ServiceLocator;
import app.sdk.core.plugin.common.Plugin;
import app.sdk.core.plugin.common.PluginRegistry;
import x.e.y.d;

public class StateChangeListener implements d {
    public final ViewHierarchyManager owner;

    public StateChangeListener(ViewHierarchyManager manager) {
        this.owner = manager;
    }

    @Override
    public void accept(Object arg) {
        InstabugState state = (InstabugState) arg;
        if (state == InstabugState.DISABLED) {
            // Locks on the manager, so this teardown cannot interleave with other code
            // synchronized on the same manager.
            synchronized (this.owner) {
                ServiceLocator.getInstance().clear();
                ServiceLocator.getInstance().report = null;
                ViewHierarchyManager manager = this.owner;
                manager.capturer.stop();
                manager.capturer.release();
                Plugin bugPlugin = (BugPlugin) PluginRegistry.get(BugPlugin.class);
                // When no BugPlugin is registered, only this state update is skipped.
                if (bugPlugin != null) {
                    bugPlugin.setState(0);
                }
            }
        }
    }
}
