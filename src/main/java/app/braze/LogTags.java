/*
 * Holds a shared Braze log tag derived from this class.
 */
package app.braze;

import com.appboy.support.AppboyLogger;

public final class LogTags {
  public static final String TAG = AppboyLogger.getBrazeLogTag(LogTags.class);
}
