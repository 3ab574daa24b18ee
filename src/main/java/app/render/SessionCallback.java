/*
 * Forwards stop and restart notifications to a Flags session; on restart it also resumes it,
 * clears the restart count and timeout flag, and restarts the timer.
 */
package app.render;

import app.sdk.internal.util.SdkUtils;

public class SessionCallback implements StateListener {
   public final Flags session;

   @Override
   public void onStopped() {
      Logs.tag("et");
      this.session.handleStop();
   }

   @Override
   public void onRestarted() {
      Logs.tag("et");
      this.session.handleResume();
      Flags session1 = this.session;
      SdkUtils.restartCount = 0;
      Flags.timedOut = false;
      Flags.cancelTimer();
      session1.startTimer();
   }

   public SessionCallback(Flags session) {
      super();
      this.session = session;
   }
}
