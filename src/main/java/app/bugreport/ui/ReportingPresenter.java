package app.bugreport.ui;

import com.instabug.library.model.Attachment;
import com.instabug.library.model.BaseReport;
import com.instabug.library.networkv2.RequestResponse;
import com.selrevel.R;

import java.util.ArrayList;

import app.media2.CoreUtils;
import app.sdk.bug.AttachmentProcessor;
import app.ui.masking.ReportTypeRegistry;
import app.viewhierarchy.task.ViewHierarchyInspector;
import io.reactivex.disposables.Disposable;
import app.sdk.core.network.request.Request2;
import app.ui.presenter.BasePresenter;
import sdk.core.bug.BugReportManager;
import threading.BackgroundExecutor;

/**
 * Presenter of the report form: keeps what the user types in the current report, lists its
 * attachments and sends it.
 */
public class ReportingPresenter extends BasePresenter<ReportingView> {

    public ReportingPresenter(ReportingView view) {
        super(view);
    }

    private ReportingView view() {
        return viewRef == null ? null : viewRef.get();
    }

    /** The email field changed. */
    public void onTextChanged(String email) {
        BaseReport report = BugReportManager.getInstance().report;
        if (report != null) {
            report.email = email;
        }
    }

    public void onSubjectChanged(String title) {
        BaseReport report = BugReportManager.getInstance().report;
        if (report != null) {
            report.title = title;
        }
    }

    public void onDescriptionChanged(String comment) {
        BaseReport report = BugReportManager.getInstance().report;
        if (report != null) {
            report.message = comment;
        }
    }

    /** Shows the current report's attachments again. */
    public void refreshAttachments() {
        ReportingView view = view();
        BugReportManager.getInstance().loadAttachments();
        BaseReport report = BugReportManager.getInstance().report;
        if (view != null && report != null) {
            view.setAttachments(new ArrayList<>(report.attachments));
        }
    }

    /** Drops the attachment from the report and deletes its file; its row goes once the file is gone. */
    public void removeAttachment(Attachment attachment) {
        BackgroundExecutor.execute(new RemoveAttachmentRunnable(this, attachment));
    }

    /** The form's title for the current report type. */
    public String getTitle() {
        ReportingView view = view();
        BaseReport report = BugReportManager.getInstance().report;
        if (view == null) {
            return "";
        }
        if (report != null && "feedback".equals(report.type)) {
            return view.getLocalizedString(R.string.ib_bug_report_feedback_description);
        }
        if (report != null && "ask a question".equals(report.type)) {
            return view.getLocalizedString(R.string.ib_bug_report_question_description);
        }
        return view.getLocalizedString(R.string.ib_bug_report_bug_description);
    }

    /** Tasks the send waits for: the view inspection of the screen the report was started from. */
    public int pendingTasks;
    public Disposable inspectionSubscription;

    /** An inspection ended (ViewHierarchyInspectionConsumer): the send waits for it no more. */
    public static void onTaskFinished(ReportingPresenter presenter) {
        if (presenter.pendingTasks > 0) {
            presenter.pendingTasks--;
        }
        if (presenter.pendingTasks == 0 && presenter.inspectionSubscription != null) {
            presenter.inspectionSubscription.dispose();
            presenter.inspectionSubscription = null;
        }
    }

    /** Goes on with the send that waited, once nothing is pending. */
    public static void continueWithView(ReportingPresenter presenter, ReportingView view) {
        if (view != null && presenter.pendingTasks == 0) {
            presenter.send(view);
        }
    }

    /**
     * Sends the report with what the form holds; the thanks screen follows once the server has it.
     * While the screen's view inspection runs, the send waits for it.
     */
    public void sendBug() {
        ReportingView view = view();
        BaseReport report = BugReportManager.getInstance().report;
        if (view == null || report == null) {
            return;
        }
        view.setSubmitEnabled(false);
        view.hideKeyboard();
        ViewHierarchyInspector inspection = AttachmentProcessor.viewHierarchyTask;
        if (inspection != null && inspection.inspecting && !inspection.cancelled && pendingTasks == 0) {
            pendingTasks++;
            inspectionSubscription = ReportTypeRegistry.getInstance().subject.subscribe(
                    new ViewHierarchyInspectionConsumer(this), new BugReportErrorConsumer(this));
            if (inspection.inspecting) {
                return;
            }
            onTaskFinished(this);
        } else if (pendingTasks > 0) {
            return;
        }
        send(view);
    }

    private void send(ReportingView view) {
        BaseReport report = BugReportManager.getInstance().report;
        if (report == null) {
            return;
        }
        report.email = view.getEmail();
        report.title = view.getTitleText();
        report.message = view.getComment();
        BugReportManager.getInstance().sendReport(new Request2.RequestCallback<RequestResponse, Throwable>() {
            @Override
            public void onSuccess(RequestResponse response) {
                CoreUtils.logVerbose("IBG-BR", "Report sent");
                BugReportManager.getInstance().clear();
                BackgroundExecutor.runOnMainThread(() -> {
                    ReportingView current = view();
                    if (current != null) {
                        current.hideProgress();
                        current.showThanks();
                    }
                });
            }

            @Override
            public void onError(Throwable error) {
                CoreUtils.logErrorWithThrowable("IBG-BR", "Sending the report failed", error);
                BackgroundExecutor.runOnMainThread(() -> {
                    ReportingView current = view();
                    if (current != null) {
                        current.hideProgress();
                        current.setSubmitEnabled(true);
                    }
                });
            }
        });
    }
}
