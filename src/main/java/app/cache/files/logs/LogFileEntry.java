/*
 * Log file entry whose age is measured from a FileTimestamps timestamp when one exists.
 */
package app.cache.files.logs;

import com.instabug.library.util.TimeUtils;

import java.io.File;

import app.cache.files.FileEntry;
import app.events.files.FileTimestamps;

public class LogFileEntry extends FileEntry {

  public LogFileEntry(File file) { super(file); }

  @Override
  public long getAge() {
    final long fileTimestamp = FileTimestamps.getTimestamp(file);
    // A timestamp of -1 falls back to the age based on the last-modified time.
    return fileTimestamp == -1 ? super.getAge() : TimeUtils.currentTimeMillis() - fileTimestamp;
  }
}
