/*
 * Holds a directory path together with the logs options object that describes it.
 */
package app.cache.files;

import app.cache.files.logs.LogsOptions;

public class DirectoryInfo {

  public final LogsOptions directory;
  public final String path;

  public DirectoryInfo(LogsOptions directory, String path) { this.directory = directory; this.path = path; }
}
