/*
 * Builds a cold-start AppStartEvent on the shared tracker, fills it with the full startup
 * timeline, logs a per-phase breakdown and records it to the current session when one exists. The
 * constructor captures two timestamps and the activity name, while run reads every other phase
 * time from tracker.times, so those fields must be set before run is called. All writes to
 * tracker.event happen while holding the tracker's monitor.
 */
package app.startup;

import java.util.HashMap;
import java.util.Map;

import app.core.apm.event.model.AppStartEvent;
import app.sdk.apm.cache.model.StartupReport;
import app.sdk.apm.di.ServiceLocator;

/**
 * A task to record an app start as a "cold" start.
 */
public final class ColdStartTask implements Runnable {

  public final StartupTracker tracker;
  public final long processStartNanos;
  public final long activityStartMillis;
  public final String activityName;

  public ColdStartTask(
      StartupTracker tracker, long processStartNanos, long activityStartMillis, String activityName) {
    this.tracker = tracker;
    this.processStartNanos = processStartNanos;
    this.activityStartMillis = activityStartMillis;
    this.activityName = activityName;
  }

  @Override
  public void run() {
    // Locking the tracker keeps replacing tracker.event and recording it to the session from
    // interleaving with other code that synchronizes on the same tracker, such as HotStartTask.
    synchronized (tracker) {
      tracker.event = new AppStartEvent();
      tracker.event.startType = "cold";
      tracker.event.activityName = activityName;
      tracker.event.startTimeMicros = tracker.times.appStartEpochMicros;
      // The duration runs from the tracker's monotonic creation time to the passed
      // activityStartMillis: with activityStartMillis 5,000,000 and appStartMicros 4,200,000,
      // durationMicros is 800,000.
      tracker.event.durationMicros = activityStartMillis - tracker.times.appStartMicros;

      // Each phase gets a start entry, whose key ends in _st, and a duration entry, giving the six
      // entries this map is sized for.
      Map<String, String> span = new HashMap<>(6);
      span.put("ap_on_c_mus_st", String.valueOf(tracker.times.appStartEpochMicros));
      span.put("ap_on_c_mus", String.valueOf(tracker.times.appCreateEndMicros - tracker.times.appStartMicros));
      span.put("ac_on_c_mus_st", String.valueOf(tracker.times.activityCreateStartEpochMicros));
      span.put("ac_on_c_mus", String.valueOf(tracker.times.activityCreateEndMicros - tracker.times.activityCreateStartMicros));
      // This start entry uses processStartNanos as passed in, not a tracker.times field.
      span.put("ac_on_st_mus_st", String.valueOf(processStartNanos));
      span.put("ac_on_st_mus", String.valueOf(activityStartMillis - tracker.times.activityStartMicros));
      tracker.event.attributes = span;

      tracker.apiService.logDebug("App took "
              + (tracker.toMillis(activityStartMillis - tracker.times.appStartMicros))
              + " ms to launch.\n"
              + "App onCreate(): "
              + (tracker.toMillis(tracker.times.appCreateEndMicros - tracker.times.appStartMicros))
              + "  ms\n"
              + "Activity onCreate(): "
              + (tracker.toMillis(tracker.times.activityCreateEndMicros - tracker.times.activityCreateStartMicros))
              + " ms\n"
              + "Activity onStart(): "
              + (tracker.toMillis(activityStartMillis - tracker.times.activityStartMicros))
              + " ms");

      // With no current session the event is not recorded to one and stays only on tracker.event.
      StartupReport session = ServiceLocator.getSessionManager(tracker.context).getCurrentSession();
      if (session != null) {
        tracker.recordSessionEvent(session, tracker.event);
      }
    }
  }
}
