/*
 * Bug variant of a report option. It builds its comment hint and title text through
 * CoreUtils.getCustomTextOverride with bug placeholder keys, using the view's comment and email as
 * fallbacks. Its availability rule matches the feedback option: there must be attachments, or
 * extended mode must not be DISABLED.
 */
package app.bug.report;

import com.instabug.library.InstabugCustomTextPlaceHolder;

import app.settings.BugReportingSettings;
import app.bugreport.ui.ReportOption;
import app.bugreport.ui.ReportingView;
import app.media2.CoreUtils;

public class BugReportOption extends ReportOption {
    public BugReportOption(ReportingView reportingView) {
        super(reportingView);
    }

    @Override
    public String getCommentHint() {
        // Stays empty when there is no view reference or the view has been cleared, so the
        // override then receives the empty string.
        String str = "";
        if (!(this.reportingViewRef == null || ((ReportingView) this.reportingViewRef.get()) == null)) {
            ReportingView reportingView = (ReportingView) this.reportingViewRef.get();
            if (reportingView != null) {
                str = reportingView.getComment();
            }
        }
        return CoreUtils.getCustomTextOverride(InstabugCustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_BUG_REPORT, str);
    }

    @Override
    public String getReportTitle() {
        String str = "";
        if (!(this.reportingViewRef == null || ((ReportingView) this.reportingViewRef.get()) == null)) {
            ReportingView reportingView = (ReportingView) this.reportingViewRef.get();
            if (reportingView != null) {
                // The title fallback is taken from the view's email field.
                str = reportingView.getEmail();
            }
        }
        return CoreUtils.getCustomTextOverride(InstabugCustomTextPlaceHolder.Key.REPORT_BUG, str);
    }

    @Override
    public boolean isAvailable() {
        // False only when the attachment list is empty and the extended mode equals DISABLED.
        // Either condition failing alone keeps the option available.
        return !(BugReportingSettings.getInstance().getAttachments().isEmpty() && BugReportingSettings.getInstance().getExtendedBugReportMode() == com.instabug.bug.extendedbugreport.a.DISABLED);
    }

    @Override
    public String getTypeLabel() {
        return "bug";
    }
}
