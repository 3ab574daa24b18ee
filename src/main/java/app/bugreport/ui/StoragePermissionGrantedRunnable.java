package app.bugreport.ui;

import app.bugreport.ReportManager;
import app.media2.CoreUtils;

/**
 * Runnable for handling the storage permission granted event.
 * Reloads the attachments and refreshes the view.
 */
public class StoragePermissionGrantedRunnable implements Runnable {
    public final ReportingView view;

    public StoragePermissionGrantedRunnable(ReportingView view) {
        this.view = view;
    }

    @Override
    public void run() {
        CoreUtils.logVerbose("IBG-BR", "READ_EXTERNAL_STORAGE Permission granted");
        // Attachments are reloaded before refresh, so the view redraws from the reloaded data.
        ReportManager.getInstance().loadAttachments();
        view.refresh();
    }
}
