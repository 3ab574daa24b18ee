/*
 * A Runnable posted by SessionSyncManager.sync. It calls onSetup on the sync state only when sync
 * is enabled in the session configs and the decider agrees, and it passes forceSync through to the
 * decider.
 */
package app.session.sync2;

import app.core.BackgroundTask;
import app.session.config.SessionConfigs;

public final class ConditionalSyncTask implements Runnable {

    public final boolean forceSync;

    @Override
    public final void run() {
        boolean isSyncEnabled = ((SessionConfigs) SessionSyncManager.settingsProvider.getValue()).isSyncEnabled();

        if(isSyncEnabled && ((SyncDecider) SessionSyncManager.deviceInfoProvider.getValue()).shouldSync(forceSync)) {
            ((BackgroundTask) SessionSyncManager.syncStateProvider.getValue()).onSetup();
        }
    }

    public ConditionalSyncTask(boolean forceSync) {
        this.forceSync = forceSync;
    }
}
