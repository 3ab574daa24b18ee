/*
 * Brings up the session controller reached through the consumer's owner by calling initialize,
 * start and resume in that order, then requests a forced session sync.
 */
package app.core;

import app.session.sync.SessionController;
import app.session.config.KeyValues;
import app.session.sync2.SessionSyncManager;

public class StartupTask implements Runnable {
    public final NdkCrashSessionConsumer owner;

    public StartupTask(NdkCrashSessionConsumer consumer) {
        this.owner = consumer;
    }

    @Override
    public void run() {
        SessionController serviceManager = this.owner.owner.serviceManager;
        serviceManager.initialize();
        serviceManager.start();
        serviceManager.resume();
        // Reading KeyValues.INSTANCE forces the KeyValues class to initialize before the sync
        // starts.
        KeyValues instance = KeyValues.INSTANCE;
        SessionSyncManager.instance.sync(true);
    }
}
