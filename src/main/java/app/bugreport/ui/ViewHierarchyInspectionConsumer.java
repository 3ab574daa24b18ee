package app.bugreport.ui;

import com.instabug.bug.screenshot.viewhierarchy.d;

import app.media2.CoreUtils;

/**
 * Consumer for view hierarchy inspection actions.
 * Continues the reporting flow when the view hierarchy inspection has completed or failed.
 */
public class ViewHierarchyInspectionConsumer implements io.reactivex.functions.Consumer {

    public final ReportingPresenter fragment;

    public ViewHierarchyInspectionConsumer(ReportingPresenter fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object t) {
        d action = (d) t;

        // The task is finished for every action, but the flow resumes only on COMPLETED or FAILED.
        // Any other action only finishes the task and logs.
        ReportingPresenter.onTaskFinished(fragment);
        CoreUtils.logDebug("IBG-BR", "Received a view hierarchy inspection action, action value: " + action);

        // Handle completed or failed view hierarchy inspection
        if (action == d.COMPLETED || action == d.FAILED) {
            if (fragment.viewRef != null)
                ReportingPresenter.continueWithView(fragment, (ReportingView) fragment.viewRef.get());
        }
    }
}
