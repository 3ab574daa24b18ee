/*
 * Removes one attachment from the current bug report and deletes its local file. For video
 * attachments it also drops the cached "video.path" entry. When the file is deleted, the
 * presenter's view is told to remove the attachment on the main thread. Without a local path, only
 * the removal from the report's list happens.
 */
package app.bugreport.ui;

import com.instabug.library.model.Attachment;

import java.io.File;

import app.core.storage.cache.manager.CacheEntry;
import app.core.storage.cache.manager.CacheManager;
import app.media2.CoreUtils;
import sdk.core.bug.BugReportManager;
import threading.BackgroundExecutor;

/**
 * Removes an attachment from the current bug and deletes its file from disk.
 */
public final class RemoveAttachmentRunnable implements Runnable {

    public final ReportingPresenter presenter;
    public final Attachment attachment;

    /**
     * @param presenter  the presenter whose view is notified after removal
     * @param attachment the {@link Attachment} to be removed.
     */
    public RemoveAttachmentRunnable(ReportingPresenter presenter,
                                    Attachment attachment) {
        this.presenter = presenter;
        this.attachment = attachment;
    }

    @Override
    public final void run() {
        // The attachment must not be null, because its name is read here before any check.
        CoreUtils.logVerbose("IBG-BR", "Removing attachment: " + attachment.name);

        if (BugReportManager.getInstance().report != null) {
            // The attachment leaves the report's list even if deleting its file later fails.
            BugReportManager.getInstance().report.attachments.remove(attachment);
        }
        if (attachment.localPath != null) {
            File file = new File(attachment.localPath);
            if (Attachment.Type.EXTRA_VIDEO.equals(attachment.type) ||
                    Attachment.Type.GALLERY_VIDEO.equals(attachment.type)) {
                CoreUtils.logVerbose("IBG-BR", "Removing video attachment");
                // Both video types clear the "video.path" entry in the default in-memory cache; a
                // missing cache entry is simply skipped.
                CacheEntry cacheEntry = CacheManager.getInstance().get("DEFAULT_IN_MEMORY_CACHE_KEY");
                if (cacheEntry != null && cacheEntry.delete("video.path") != null) {
                    CoreUtils.logVerbose("IBG-BR", "video attachment removed successfully");
                }
            }
            // The view is updated only when the file was actually deleted, and only if the
            // presenter's view reference still yields a view.
            if (file.delete()) {
                CoreUtils.logVerbose("IBG-BR", "attachment removed successfully");
                if (presenter.viewRef != null) {
                    final ReportingView view = presenter.viewRef.get();
                    if (view != null) {
                        BackgroundExecutor.runOnMainThread(() -> view.removeAttachment(attachment));
                    }
                }
            }
        }
    }

}
