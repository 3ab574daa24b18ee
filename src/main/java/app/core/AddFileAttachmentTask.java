package app.core;

import android.net.Uri;

import java.util.Map;

import app.capture.util.SdkUtils;
import app.core.safe.ThrowingTask;
import app.core.settings.SettingsManager;

import static app.media2.CoreUtils.logDebug;
import static app.media2.CoreUtils.logWarning;

/**
 * puts new file in hashMap
 */
public class AddFileAttachmentTask implements ThrowingTask {
  public final Uri fileUri;
  public final String fileName;

  /*
   * constructor takes file uri and file name as params as
   * arg
   */
  public AddFileAttachmentTask(Uri fileUri, String fileName) {
    this.fileUri = fileUri;
    this.fileName = fileName;
  }

  @Override
  public void run() {
    // A null uri or name leaves the attachment map untouched.
    if (fileUri == null) {
      logWarning("IBG-Core", "fileUri object passed to Instabug.addFileAttachment() is null");
      return;
    }

    if (fileName == null) {
      logWarning("IBG-Core", "fileNameWithExtension passed to Instabug.addFileAttachment() is null");
      return;
    }

    Map<Uri, String> attachmentFiles = SettingsManager.getInstance().getAttachmentsMap();
    // Only files within the 5.0 size limit are kept, at most three of them;
    // the first entry is dropped to make room for a new file.
    if (attachmentFiles != null && SdkUtils.isAttachmentWithinLimit(fileUri, 5.0)) {
      // Eviction happens only when the map is full and the uri is new; re-adding a stored uri just
      // replaces its name, so the size never exceeds three.
      if (attachmentFiles.size() == 3
          && !attachmentFiles.containsKey(fileUri)) {
        // Which entry counts as first depends on the map's iteration order.
        Uri firstUri = (Uri) attachmentFiles.keySet().iterator().next();
        attachmentFiles.remove(firstUri);
      }
      attachmentFiles.put(fileUri, fileName);
    }
    logDebug("IBG-Core", "addFileAttachment file uri: " + fileUri);
  }
}
