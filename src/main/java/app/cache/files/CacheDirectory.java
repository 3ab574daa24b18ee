/*
 * Pairs a cache directory's location with the retention policy that governs its files.
 */
package app.cache.files;

public abstract class CacheDirectory {

  public abstract com.instabug.library.internal.dataretention.core.RetentionPolicy getRetentionPolicy();

  public abstract DirectoryInfo getDirectory();

}
