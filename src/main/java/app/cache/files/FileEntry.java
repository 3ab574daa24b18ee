/*
 * Wraps a file and reports its age as the current time minus its last-modified time.
 */
package app.cache.files;

import com.instabug.library.util.TimeUtils;

import java.io.File;

public abstract class FileEntry {

  public final File file;

  public FileEntry(File file) { this.file = file; }

  public long getAge() { return TimeUtils.currentTimeMillis() - file.lastModified(); }
}
