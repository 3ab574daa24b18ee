/*
 * Builds a hot-start AppStartEvent on the shared tracker that covers only the onStart phase,
 * stores it in tracker.event and logs its duration. Unlike ColdStartTask, run does not record the
 * event to a session.
 */
package app.startup;

import java.util.HashMap;
import java.util.Map;

import app.core.apm.event.model.AppStartEvent;

/**
 * A task to record an app start as a "hot" start.
 */
public final class HotStartTask implements Runnable {

  public final StartupTracker tracker;
  public final long processStartNanos;
  public final long activityStartMillis;
  public final String activityName;

  public HotStartTask(
      StartupTracker tracker, long processStartNanos, long activityStartMillis, String activityName) {
    this.tracker = tracker;
    this.processStartNanos = processStartNanos;
    this.activityStartMillis = activityStartMillis;
    this.activityName = activityName;
  }

  @Override
  public void run() {
    synchronized (tracker) {
      tracker.event = new AppStartEvent();
      tracker.event.startType = "hot";
      tracker.event.activityName = activityName;
      // The start time is processStartNanos as passed in, whereas the cold path uses
      // tracker.times.appStartEpochMicros.
      tracker.event.startTimeMicros = processStartNanos;
      // Only onStart is measured: activityStartMillis 9,300,000 minus activityStartMicros
      // 9,100,000 gives 200,000.
      long coldMillisElapsed = activityStartMillis - tracker.times.activityStartMicros;
      tracker.event.durationMicros = coldMillisElapsed;

      Map<String, String> span = new HashMap<>(1);
      // These are the same two onStart keys the cold attributes use.
      span.put("ac_on_st_mus", String.valueOf(coldMillisElapsed));
      span.put("ac_on_st_mus_st", String.valueOf(processStartNanos));
      tracker.event.attributes = span;

      tracker.apiService.logDebug("App took " +
              (tracker.toMillis(coldMillisElapsed))
              + " ms to launch form the background (hot).\n");
    }
  }
}
