/*
 * Runnable that passes one session report to a SessionUpdateTask, which runs through the store
 * logger's executeOrDefault with 0 as the fallback. The returned count is unboxed and then
 * discarded.
 */
package app.apm.session;

import app.sdk.apm.cache.handler.session.SessionStoreHandler;
import app.sdk.apm.cache.handler.session.SessionUpdateTask;
import app.sdk.apm.cache.model.StartupReport;

public class SessionSyncTask implements Runnable {
   public final SyncStatusTask task;
   public final StartupReport session;

   public SessionSyncTask(SyncStatusTask task, StartupReport session) {
      this.task = task;
      this.session = session;
   }

   @Override
   public void run() {
      SessionStoreHandler sessionStore = this.task.manager.sessionStore;
      StartupReport session = this.session;
      ((Integer) sessionStore.logger.executeOrDefault(new SessionUpdateTask(sessionStore, session), 0)).intValue();
   }
}
