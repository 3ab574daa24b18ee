/*
 * Runs on the manager's executor to start a session. Under the plugin-wide lock it loads a session
 * report for the core session and stores it as the current session. It then notifies every
 * registered listener with that session and the session found by its id. If a current session
 * already exists, it only logs and skips, so an overlapping start cannot replace the running
 * session.
 */
package app.apm.session;

import com.instabug.apm.APMPlugin;

import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

import app.sdk.apm.cache.handler.session.SessionLoadTask;
import app.sdk.apm.cache.handler.session.SessionLookupTask;
import app.sdk.apm.cache.handler.session.SessionStoreHandler;
import app.sdk.apm.cache.model.StartupReport;
import app.sdk.apm.configuration.SessionStore;
import app.sdk.apm.di.ServiceLocator;
import app.session.stitching.StitchableSession;
import app.media2.CoreUtils;

public class SessionStartTask implements Runnable {
   public final SessionStarter starter;

   public SessionStartTask(SessionStarter starter) {
      this.starter = starter;
   }

   @Override
   public void run() {
      // The global lock turns the null check and the assignment below into one step across
      // threads; without it, two starts could both see null and both load.
      synchronized (APMPlugin.lock) {
         if (this.starter.task.manager.getCurrentSession() == null) {
            SessionStartGuard guard = this.starter.task;
            SessionManager2 manager = guard.manager;
            SessionStoreHandler sessionStore = manager.sessionStore;
            StitchableSession coreSession = guard.session;
            // The loaded report may be null; then the current session stays null and no listener
            // is called.
            StartupReport loadedSession = (StartupReport) sessionStore.logger.execute(new SessionLoadTask(sessionStore, coreSession));
            synchronized (manager) {
               // Written under the manager's monitor to pair with the synchronized getter.
               manager.currentSession = loadedSession;
            }
            StartupReport session = this.starter.task.manager.getCurrentSession();
            if (session != null) {
               SessionManager2 currentManager = this.starter.task.manager;
               Objects.requireNonNull(currentManager);
               if ("1".equals(session.sessionId)) {
                  SessionStore configuration = currentManager.configuration;
                  if (configuration != null) {
                     configuration.reset();
                  }
               }
               // The store cap is checked on every successful session start.
               this.starter.task.manager.enforceStoreLimit();
               SessionStoreHandler lookupStore = this.starter.task.manager.sessionStore;
               String sessionId = session.sessionId;
               // The lookup by the new session's id supplies the previous session, which may be
               // null and is passed to listeners as is.
               StartupReport previousSession = (StartupReport) lookupStore.logger.execute(new SessionLookupTask(lookupStore, sessionId));
               // Iterates an unmodifiable view of the concurrent set; listeners added or removed
               // during the loop do not cause a concurrent modification error.
               for (Iterator iterator = Collections.unmodifiableCollection(ServiceLocator.getSessionListenerRegistry().listeners).iterator(); iterator.hasNext();) {
                  SessionStartListener listener = (SessionStartListener) iterator.next();
                  listener.onNewSessionStarted(session, previousSession);
               }
            }
         } else {
            Objects.requireNonNull(this.starter.task.manager.exceptionLogger);
            CoreUtils.logToFile("IBG-APM", "Attempted to start session while another session is already running. Skipping..");
         }
      }
   }
}
