package app.startup;

import app.core.apm.event.model.AppStartEvent;
import app.session.stitching.StitchableSession;

/**
 * A task that records a startup event to a stitchable session.
 */
public class PostStartupTask implements Runnable {

  public final StartupTracker tracker;
  public final StitchableSession traceSession;
  public final AppStartEvent event;

  public PostStartupTask(StartupTracker tracker, StitchableSession traceSession, AppStartEvent event) {
    this.tracker = tracker;
    this.traceSession = traceSession;
    this.event = event;
  }

  /**
   * Record the startup event to the given session.
   */
  @Override
  public synchronized void run() {
    // The lock is this task, not the tracker, so this call is not serialized with the cold or hot
    // tasks.
    tracker.recordEvent(traceSession, event);
  }
}
