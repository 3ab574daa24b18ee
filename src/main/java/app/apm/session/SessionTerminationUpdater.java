/*
 * Records how a session ended by setting termination_code and duration on the apm_session_table
 * rows whose core_session_id matches the given id. The database manager comes from the service
 * locator, and when there is none, nothing is updated. Exceptions are reported through the session
 * store's logger and end the run early, and the count of updated rows is never returned.
 */
package app.apm.session;

import android.content.ContentValues;

import app.sdk.apm.cache.handler.session.SessionStoreHandler;
import app.sdk.apm.di.ServiceLocator;
import app.db.DatabaseManager;
import app.db.SqlDatabase;
import app.sdk.core.internal.utils.exceptions.handler.guard.Logger;

public class SessionTerminationUpdater implements Runnable {
   public final SessionManager2 manager;
   public final String sessionId;
   public final long duration;
   public final int terminationCode;

   public SessionTerminationUpdater(SessionManager2 manager, String sessionId, long duration, int terminationCode) {
      this.manager = manager;
      this.sessionId = sessionId;
      this.duration = duration;
      this.terminationCode = terminationCode;
   }

   @Override
   public void run() {
      SessionStoreHandler sessionStore = this.manager.sessionStore;
      String sessionId = this.sessionId;
      long duration = this.duration;
      int terminationCode = this.terminationCode;
      Logger logger = sessionStore.logger;
      Integer updatedRows = 0;
      Integer result;
      try {
         DatabaseManager databaseManager = ServiceLocator.getDatabaseManager();
         if (databaseManager != null) {
            ContentValues values = new ContentValues();
            values.put("termination_code", Integer.valueOf(terminationCode));
            values.put("duration", Long.valueOf(duration));
            SqlDatabase database = databaseManager.openDatabase();
            try {
               // Matches by core session id, so every row sharing that id is updated.
               result = database.update("apm_session_table", values, "core_session_id = ?", new String[]{sessionId});
            } finally {
               // The empty block runs even when the update throws, briefly taking the database's
               // lock.
               synchronized (database) {
               }
            }
         } else {
            result = 0;
         }
      } catch (Exception exc) {
         logger.reporter.report(exc);
         updatedRows.intValue();
         return;
      }
      if (result != null) {
         updatedRows = result;
      }
      updatedRows.intValue();
   }
}
