/*
 * Fully restarts the owner's session controller by stopping, resetting and starting it in that
 * order, then always forces a session sync with true, unlike FlushTask, which follows its owner's
 * forceSync flag.
 */
package app.core;

import app.session.sync.SessionController;
import app.session.config.KeyValues;
import app.session.sync2.SessionSyncManager;

public class ResetTask implements Runnable {

    public final SyncEventConsumer owner;
    @Override
    public void run() {
        SessionController serviceManager = this.owner.syncController.serviceManager;
        serviceManager.stop();
        serviceManager.reset();
        serviceManager.start();
        KeyValues keyValues = KeyValues.INSTANCE;
        SessionSyncManager sessionSyncServiceManager = SessionSyncManager.instance;
        sessionSyncServiceManager.sync(true);
    }

    public ResetTask(SyncEventConsumer syncEventconsumer)
    {
        this.owner = syncEventconsumer;
    }
}
