/*
 * Feedback variant of a report option. It builds its comment hint and title text through
 * CoreUtils.getCustomTextOverride with feedback placeholder keys, using the view's comment and
 * email as fallbacks. It counts as available unless there are no attachments and extended bug
 * report mode is DISABLED.
 */
package app.bug.feedback;

import com.instabug.library.InstabugCustomTextPlaceHolder;

import app.settings.BugReportingSettings;
import app.bugreport.ui.ReportOption;
import app.bugreport.ui.ReportingView;
import app.media2.CoreUtils;

public class FeedbackOption extends ReportOption {
    public FeedbackOption(ReportingView reportingView) {
        super(reportingView);
    }

    @Override
    public String getCommentHint() {
        // Stays empty when there is no view reference or the referenced view has been cleared, so
        // the override then gets the empty string as its fallback.
        String str = "";
        if (!(this.reportingViewRef == null || ((ReportingView) this.reportingViewRef.get()) == null)) {
            ReportingView reportingView = (ReportingView) this.reportingViewRef.get();
            if (reportingView != null) {
                str = reportingView.getComment();
            }
        }
        return CoreUtils.getCustomTextOverride(InstabugCustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_FEEDBACK, str);
    }

    @Override
    public String getReportTitle() {
        String str = "";
        if (!(this.reportingViewRef == null || ((ReportingView) this.reportingViewRef.get()) == null)) {
            ReportingView reportingView = (ReportingView) this.reportingViewRef.get();
            if (reportingView != null) {
                // The title fallback comes from the view's email, not from its comment.
                str = reportingView.getEmail();
            }
        }
        return CoreUtils.getCustomTextOverride(InstabugCustomTextPlaceHolder.Key.REPORT_FEEDBACK, str);
    }

    @Override
    public boolean isAvailable() {
        // False only when the attachment list is empty and the mode equals DISABLED at the same
        // time; one attachment, or any other mode, makes it true.
        return !(BugReportingSettings.getInstance().getAttachments().isEmpty() && BugReportingSettings.getInstance().getExtendedBugReportMode() == com.instabug.bug.extendedbugreport.a.DISABLED);
    }

    @Override
    public String getTypeLabel() {
        return "feedback";
    }
}
