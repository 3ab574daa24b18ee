package app.startup;

/**
 * Timestamps of the startup phases, in microseconds.
 */
public class StartupTimes {
  /** Wall-clock time at creation, in microseconds. */
  public final long appStartEpochMicros = System.currentTimeMillis() * 1000L;

  /** Monotonic time at creation, in microseconds. */
  public final long appStartMicros = System.nanoTime() / 1000L;

  /** The end of the application's onCreate. */
  public long appCreateEndMicros;

  /** The wall-clock start of the activity's onCreate. */
  public long activityCreateStartEpochMicros;

  /** The start of the activity's onCreate. */
  public long activityCreateStartMicros;

  /** The end of the activity's onCreate. */
  public long activityCreateEndMicros;

  public long activityStartEpochMicros;

  /** The start of the activity's onStart. */
  public long activityStartMicros;

  /**
   * This is the only volatile field, so a value written on one thread is visible to readers on
   * other threads without synchronization.
   */
  public volatile long stopTimeMicros;
}
