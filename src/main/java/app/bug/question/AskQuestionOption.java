/*
 * Question variant of a report option. It builds its comment hint and title text through
 * CoreUtils.getCustomTextOverride with question placeholder keys, using the view's comment and
 * email as fallbacks. It is never offered as available.
 */
package app.bug.question;

import com.instabug.library.InstabugCustomTextPlaceHolder;

import app.bugreport.ui.ReportOption;
import app.bugreport.ui.ReportingView;
import app.media2.CoreUtils;

public class AskQuestionOption extends ReportOption {
    public AskQuestionOption(ReportingView reportingView) {
        super(reportingView);
    }

    @Override
    public String getCommentHint() {
        // Empty fallback, used when there is no view reference or its view is gone.
        String str = "";
        if (!(this.reportingViewRef == null || ((ReportingView) this.reportingViewRef.get()) == null)) {
            ReportingView reportingView = (ReportingView) this.reportingViewRef.get();
            if (reportingView != null) {
                str = reportingView.getComment();
            }
        }
        return CoreUtils.getCustomTextOverride(InstabugCustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_QUESTION, str);
    }

    @Override
    public String getReportTitle() {
        String str = "";
        if (!(this.reportingViewRef == null || ((ReportingView) this.reportingViewRef.get()) == null)) {
            ReportingView reportingView = (ReportingView) this.reportingViewRef.get();
            if (reportingView != null) {
                // The title fallback comes from the view's email, as in the other options.
                str = reportingView.getEmail();
            }
        }
        return CoreUtils.getCustomTextOverride(InstabugCustomTextPlaceHolder.Key.REPORT_QUESTION, str);
    }

    @Override
    public boolean isAvailable() {
        // Unavailable in every case, unlike the bug and feedback options, which check attachments
        // and extended mode.
        return false;
    }

    @Override
    public String getTypeLabel() {
        return "ask a question";
    }
}
