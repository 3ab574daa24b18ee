package app.export;

import android.util.Log;

import b0.a.f1;

import app.editor.license.StatusListener;

import com.fenriro.sdk.export.data.ExportError;
import com.fenriro.sdk.export.data.ExportResult;
import com.fenriro.sdk.export.data.ForegroundExportFlowManager;
import com.fenriro.sdk.export.data.ForegroundExportFlowManager$startExport$1$1;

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
            f1 exportJob = foregroundExportFlowManager.j_2;
            // j_2 is null before the first start. A non-null j_2 goes through v before B0
            // overwrites it, so the earlier value is not simply dropped.
            if (exportJob != null) {
                a0.q.t.a.s.n.d1.n.v(exportJob, null, 1, null);
            }
            foregroundExportFlowManager.j_2 = a0.q.t.a.s.n.d1.n.B0(foregroundExportFlowManager.k, null, null,
                    new ForegroundExportFlowManager$startExport$1$1(exportTaskParams, foregroundExportFlowManager, null), 3, null);
        } else {
            Log.w("ExportFlowManager",
                    "Your license has been revoked or expired. Please contact Fenriro https://www.fenriro.com/faq/kb-tickets/new");
            // j_2 is left as it is here. Only the error result is posted through i.
            foregroundExportFlowManager.i.m(new ExportResult.Error(ExportError.INVALID_LICENSE));
        }
    }
}
