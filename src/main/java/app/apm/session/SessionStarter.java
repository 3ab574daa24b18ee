/*
 * Submits a SessionStartTask for its guard to the manager's executor each time start is called.
 */
package app.apm.session;

public class SessionStarter {
   public final SessionStartGuard task;

   public SessionStarter(SessionStartGuard task) {
      this.task = task;
   }

   public void start() {
      this.task.manager.executor.execute(new SessionStartTask(this));
   }
}
