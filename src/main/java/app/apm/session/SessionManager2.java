/*
 * Tracks the current APM session and maintains apm_session_table. The current session sits in a
 * volatile field: start tasks write it under this object's monitor, and callers read it through a
 * synchronized getter. Deleting rows by sync status and capping the store size both use the
 * database manager from the service locator. Failures in the capped delete and in scheduled sync
 * work go to a logger's reporter and are not thrown.
 */
package app.apm.session;

import android.content.SharedPreferences;

import java.util.Objects;
import java.util.concurrent.Executor;

import app.sdk.apm.cache.handler.session.SessionStoreHandler;
import app.sdk.apm.cache.model.StartupReport;
import app.sdk.apm.configuration.SessionStore;
import app.sdk.apm.di.ServiceLocator;
import app.apm.log.ApmLogger;
import app.db.DatabaseManager;
import app.db.SqlDatabase;
import app.sdk.core.internal.utils.exceptions.handler.guard.Logger;

public class SessionManager2 implements SessionComponent {
   public final SessionStore configuration;
   /**
    * Shared executor from the locator; session start tasks are submitted to it.
    */
   public final Executor executor;
   public final SessionStore preferences;
   public volatile StartupReport currentSession;
   public final Logger logger;
   public Runnable pendingTask;
   public final SessionStoreHandler sessionStore;
   public final ApmLogger exceptionLogger;

   public SessionManager2(SessionStore preferences, SessionStore configuration, SessionStoreHandler sessionStore, Logger logger, ApmLogger exceptionLogger) {
      this.preferences = preferences;
      this.configuration = configuration;
      this.sessionStore = sessionStore;
      this.logger = logger;
      this.exceptionLogger = exceptionLogger;
      this.executor = ServiceLocator.getExecutor();
   }

   // Removes the stored sessions that have the given sync status.
   public void updateSyncStatus(int syncStatus) {
      Objects.requireNonNull(this.sessionStore);
      DatabaseManager databaseManager = ServiceLocator.getDatabaseManager();
      // A null manager means no database, and nothing is deleted.
      if (databaseManager != null) {
         SqlDatabase database = databaseManager.openDatabase();
         database.delete("apm_session_table", "sync_status = ?", new String[]{String.valueOf(syncStatus)});
         synchronized (database) {
         }
      }
   }

   /**
    * Builds a SyncStatusTask for this manager and calls its execute method; any exception is
    * reported rather than thrown.
    */
   public void scheduleSyncStatusUpdate(int syncStatus) {
      Logger loggerValue = this.logger;
      SyncStatusTask syncStatusTask = new SyncStatusTask(this, syncStatus);
      Objects.requireNonNull(loggerValue);
      try {
         syncStatusTask.execute();
      } catch (Exception exc) {
         loggerValue.reporter.report(exc);
      }
   }

   public void enforceStoreLimit() {
      // Both stores are needed: preferences supply the limit settings and configuration keeps the
      // dropped count.
      if (this.configuration != null && this.preferences != null) {
         SharedPreferences sharedPreferences = this.preferences.sharedPreferences;
         boolean limitEnabled = false;
         if (sharedPreferences != null) {
            limitEnabled = sharedPreferences.getBoolean("SESSION_STORE_LIMIT_ENABLED", false);
         }
         // The cap applies only when preferences enable it; the default is off.
         if (!limitEnabled) {
            return;
         }

         SharedPreferences sp = this.preferences.sharedPreferences;
         // Falls back to 300 when preferences are missing or hold no limit.
         int limit = 300;
         if (sp != null) {
            limit = sp.getInt("SESSION_STORE_LIMIT", 300);
         }
         Logger storeLogger = this.sessionStore.logger;
         Integer deleted = 0;
         try {
            DatabaseManager databaseManager = ServiceLocator.getDatabaseManager();
            int deletedRows;
            if (databaseManager != null) {
               // keeps only the newest sessions within the limit
               String newestSessions = "SELECT session_id FROM apm_session_table ORDER BY session_id DESC LIMIT " + limit;
               // Example: with limit 300 and 310 rows, the 10 rows with the lowest session_id
               // values fall outside the subquery and are deleted.
               String whereClause = "session_id NOT IN (" + newestSessions + ")";
               deletedRows = databaseManager.openDatabase().delete("apm_session_table", whereClause, null);
            } else {
               deletedRows = 0;
            }
            Integer result = deletedRows;
            if (result != null) {
               deleted = result;
            }
         } catch (Exception exc) {
            storeLogger.reporter.report(exc);
         }
         int droppedCount = deleted;

         // Only a positive drop adds to the running total; for example, a stored 5 plus 10 dropped
         // writes 15.
         if (droppedCount > 0) {
            SessionStore config = this.configuration;
            int getCount = 0;
            SharedPreferences sharedPreferences1 = config.sharedPreferences;
            if (sharedPreferences1 != null) {
               getCount = sharedPreferences1.getInt("DROPPED_SESSION_COUNT_STORE_LIMIT", 0);
            }
            getCount += droppedCount;
            SharedPreferences.Editor editor = config.editor;
            if (editor != null) {
               // apply() persists asynchronously; nothing is written when the editor is null.
               editor.putInt("DROPPED_SESSION_COUNT_STORE_LIMIT", getCount).apply();
            }
         }
      }
   }

   /**
    * Synchronized so that a reader sees any value written under the same monitor.
    */
   public synchronized StartupReport getCurrentSession() {
      return this.currentSession;
   }
}
