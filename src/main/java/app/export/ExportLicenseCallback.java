package app.export;

import android.util.Log;

import kotlinx.coroutines.Job;

import app.editor.license.StatusListener;

import com.fenriro.sdk.export.data.ExportError;
import com.fenriro.sdk.export.data.ExportResult;
import com.fenriro.sdk.export.data.ForegroundExportFlowManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reacts to one license status report. A valid license starts an export. Any other status posts an
 * INVALID_LICENSE error, and no export starts on that path.
 */
public final class ExportLicenseCallback implements StatusListener {
    public final ForegroundExportFlowManager flowManager;
    public final ExportTaskParams taskParams;

    public ExportLicenseCallback(ForegroundExportFlowManager foregroundExportFlowManager, ExportTaskParams exportTaskParams) {
        this.flowManager = foregroundExportFlowManager;
        this.taskParams = exportTaskParams;
    }

    @Override
    public final void onStateChanged(boolean isLicenseValid) {
        ForegroundExportFlowManager foregroundExportFlowManager = this.flowManager;
        ExportTaskParams exportTaskParams = this.taskParams;
        Intrinsics.checkNotNullParameter(foregroundExportFlowManager, "this$0");
        Intrinsics.checkNotNullParameter(exportTaskParams, "$exportTaskParams");
        if (isLicenseValid) {
            // Cancel a running export before launching a new one
            Job exportJob = foregroundExportFlowManager.exportJob;
            // exportJob is null before the first start. A running job is cancelled before the new
            // launch overwrites it, so the earlier export is not simply dropped.
            if (exportJob != null) {
                exportJob.cancel(null);
            }
            foregroundExportFlowManager.exportJob = foregroundExportFlowManager.launchExport(exportTaskParams);
        } else {
            Log.w("ExportFlowManager",
                    "Your license has been revoked or expired. Please contact Fenriro https://www.fenriro.com/faq/kb-tickets/new");
            // exportJob is left as it is here. Only the error result is posted.
            foregroundExportFlowManager.resultData.setValue(new ExportResult.Error(ExportError.INVALID_LICENSE));
        }
    }
}
