/*
 * Disposing this deletes the wrapped entry's file through FileUtils.deleteFile.
 */
package app.cache.files;

import app.cache.base.Disposable;
import app.media2.FileUtils;

public class FileEntryDisposable implements Disposable {

  public final FileEntry entry;

  public FileEntryDisposable(FileEntry entry) { this.entry = entry; }

  @Override
  public void dispose() {
    FileUtils.deleteFile(entry.file);
  }
}
