/*
 * Final step of an inspection. Writes the string form of the root hierarchy onto the current
 * BugReportManager report and marks the report's view-hierarchy state as DONE. It then publishes
 * COMPLETED to the ReportTypeRegistry and clears the inspector's inspecting flag.
 */
package app.viewhierarchy.task;

import app.attachment.model.AttachmentItem;
import app.ui.masking.ReportTypeRegistry;
import app.media2.CoreUtils;
import sdk.core.bug.BugReportManager;
import com.instabug.library.model.BaseReport;

public final class InspectionDoneTask implements Runnable {
    public final ViewHierarchyInspector owner;
    public final AttachmentItem rootHierarchy;

    public InspectionDoneTask(ViewHierarchyInspector inspector, AttachmentItem rootHierarchy) {
        this.owner = inspector;
        this.rootHierarchy = rootHierarchy;
    }

    @Override
    public final void run() {
        ViewHierarchyInspector viewHierarchyInspector = this.owner;
        AttachmentItem attachmentItem = this.rootHierarchy;
        CoreUtils.logVerbose("IBG-BR", "Activity view inspection done successfully");
        // With no report, nothing is written and inspecting stays true.
        if (BugReportManager.getInstance().report != null) {
            BaseReport report = BugReportManager.getInstance().report;
            report.viewHierarchy = viewHierarchyInspector.buildHierarchyString(attachmentItem).toString();
            // The report is read again after the string is built; if it is null by then, the
            // state, the registry and the inspecting flag are left unchanged.
            if (BugReportManager.getInstance().report != null) {
                BaseReport currentReport = BugReportManager.getInstance().report;
                currentReport.viewHierarchyState = com.instabug.bug.model.c.DONE;
                ReportTypeRegistry.getInstance().updateState(com.instabug.bug.screenshot.viewhierarchy.d.COMPLETED);
                viewHierarchyInspector.inspecting = false;
            }
        }
    }
}
