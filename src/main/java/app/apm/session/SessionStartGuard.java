/*
 * Runnable that wraps this manager and core session in a SessionStarter and calls start, which
 * hands the real work to the manager's executor. An exception raised while submitting is reported
 * through the manager's logger and is not thrown.
 */
package app.apm.session;

import java.util.Objects;

import app.sdk.core.internal.utils.exceptions.handler.guard.Logger;
import app.session.stitching.StitchableSession;

public class SessionStartGuard implements Runnable {
   public final SessionManager2 manager;
   public final StitchableSession session;

   public SessionStartGuard(SessionManager2 manager, StitchableSession session) {
      this.manager = manager;
      this.session = session;
   }

   @Override
   public void run() {
      Logger logger = this.manager.logger;
      SessionStarter starter = new SessionStarter(this);
      Objects.requireNonNull(logger);
      try {
         starter.start();
      } catch (Exception exc) {
         logger.reporter.report(exc);
      }
   }
}
