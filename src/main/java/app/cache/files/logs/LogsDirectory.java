/*
 * Logs cache directory that returns the path and retention policy given at construction.
 */
package app.cache.files.logs;

import app.cache.files.CacheDirectory;
import app.cache.files.DirectoryInfo;

public class LogsDirectory extends CacheDirectory {

  public final String path;
  public final com.instabug.library.internal.dataretention.core.RetentionPolicy retentionPolicy;

  public LogsDirectory(String path, com.instabug.library.internal.dataretention.core.RetentionPolicy retentionPolicy) {
    this.path = path;
    this.retentionPolicy = retentionPolicy;
  }

  @Override
  public com.instabug.library.internal.dataretention.core.RetentionPolicy getRetentionPolicy() { return retentionPolicy; }

  @Override
  public DirectoryInfo getDirectory() {
    // Each call builds a new LogsOptions and DirectoryInfo, so callers never share one instance;
    // the path is whatever the constructor received.
    final LogsOptions options = new LogsOptions();

    return new DirectoryInfo(options, path);
  }
}
