/*
 * Whatever the error holds, it marks one presenter task finished, then resumes the presenter's
 * flow with its current view.
 */
package app.bugreport.ui;

/**
 * Consumer for handling errors in the bug report flow.
 */
public class BugReportErrorConsumer implements io.reactivex.functions.Consumer {
    public final ReportingPresenter fragment;

    public BugReportErrorConsumer(ReportingPresenter fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object t) {
        ReportingPresenter.onTaskFinished(fragment);
        // Only the reference is checked here; get may still return null.
        if (fragment.viewRef != null) {
            ReportingPresenter.continueWithView(fragment, (ReportingView) fragment.viewRef.get());
        }
    }
}
