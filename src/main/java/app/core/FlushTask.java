/*
 * Restarts the owner's session controller by resetting and then starting it, then asks the session
 * sync manager to sync, forcing the sync only when the owner's forceSync flag is set.
 */
package app.core;

import app.session.sync.SessionController;
import app.session.config.KeyValues;
import app.session.sync2.SessionSyncManager;

public class FlushTask implements Runnable {

    public final ChatRequestAdapter owner;
    @Override
    public void run() {

        SessionController serviceManager = this.owner.syncController.serviceManager;
        serviceManager.reset();
        serviceManager.start();

        KeyValues keyValues = KeyValues.INSTANCE;
        SessionSyncManager.instance.sync(this.owner.forceSync);
    }

    public FlushTask(ChatRequestAdapter chatRequestAdapter)
    {
        this.owner =  chatRequestAdapter;
    }
}
