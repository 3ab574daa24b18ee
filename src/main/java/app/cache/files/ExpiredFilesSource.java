/*
 * Finds cached log files that should be deleted and wraps each one as a Disposable, without
 * deleting anything itself. collect builds the logs directory only when ContextProvider2 supplies
 * a context. It lists that directory's files as LogFileEntry objects, then keeps every entry or
 * only those older than the policy's maximum age, as the retention policy decides. toFileEntries
 * turns the kept entries into FileEntryDisposable tasks, so deletion happens only when a caller
 * disposes them.
 */
package app.cache.files;

import android.content.Context;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;

import app.core.ContextProvider2;
import app.cache.base.CacheSource;
import app.cache.base.Disposable;
import app.cache.files.logs.LogFileEntry;
import app.cache.files.logs.LogsDirectory;
import app.media2.CoreUtils;
import app.sdk.core.data.internal.DatabaseSession;

public class ExpiredFilesSource extends CacheSource {

  public ExpiredFilesSource(FileCacheOptions options) { super(options); }

  public static ExpiredFilesSource create() {
    final FileCacheOptions options = new FileCacheOptions();
    return new ExpiredFilesSource(options);
  }

  @Override
  public Collection<Disposable> collect() {
    final Collection<Disposable> tasks = new LinkedList<>();

    final Context context = ContextProvider2.getContext();
    final LogsDirectory logsDirectory;
    // Without a context no directory path can be resolved, so collect returns an empty list.
    if (context == null) {
      logsDirectory = null;
    } else {
      final String logsPath = DatabaseSession.getDirectory("logs/", context).getAbsolutePath();
      logsDirectory = new LogsDirectory(logsPath, com.instabug.library.internal.dataretention.core.RetentionPolicy.LOGS);
    }

    final Collection<CacheDirectory> directories = logsDirectory == null
      ? Collections.<CacheDirectory>emptyList()
      : Collections.<CacheDirectory>singleton(logsDirectory);

    for (CacheDirectory directory : directories) {
      final DirectoryInfo directoryInfo = directory.getDirectory();
      final com.instabug.library.internal.dataretention.core.RetentionPolicy policy = directory.getRetentionPolicy();

      final Collection<FileEntry> entries = new LinkedList<>();
      try {
        final File dir = new File(directoryInfo.path);
        final File[] files = dir.listFiles();
        // listFiles returns null when the path is missing or is not a directory, so both cases
        // yield no entries; subdirectories are wrapped just like files.
        if (dir.exists() && files != null) {
          for (File file : files) {
            entries.add(new LogFileEntry(file));
          }
        }
      } catch (Exception e) {
        // A failure while listing is logged and swallowed, and entries keeps whatever was added
        // before it.
        CoreUtils.logErrorWithThrowable("IBG-Core", "Error while getting files to delete", e);
      }

      // When policy.disposesAll() is true, every listed file is disposed regardless of its age.
      if (policy.disposesAll()) {
        tasks.addAll(toFileEntries(entries));
      } else {
        final Collection<FileEntry> expiredFileEntries = new LinkedList<>();
        final long deleteThreshold = policy.getMaxAgeMillis();
        for (FileEntry entry : entries) {
          // Only strictly older entries count: with a max age of 1000 ms, a 1000 ms old file is
          // kept and a 1001 ms old file is disposed.
          if (entry.getAge() > deleteThreshold) {
            expiredFileEntries.add(entry);
          }
        }
        // The HashSet sets the order of the expired tasks, not the listing order.
        tasks.addAll(toFileEntries(new HashSet<>(expiredFileEntries)));
      }
    }

    return tasks;
  }

  public Collection<Disposable> toFileEntries(Collection<FileEntry> files) {
    final Collection<Disposable> entries = new LinkedList<>();
    for (FileEntry file : files) {
      final Disposable entry = new FileEntryDisposable(file);
      entries.add(entry);
    }
    return entries;
  }
}
