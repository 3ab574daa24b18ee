package app.bugreport.ui;

import com.instabug.bug.view.reporting.f0_2;

/**
 * Runnable that clears the view's attachments and runs the presenter's pending action,
 * unless a bug is to be sent while tasks are still pending.
 */
public class ReportSubmitRunnable implements Runnable {

    public final ReportingPresenter fragment;
    public final ReportingView view;

    public ReportSubmitRunnable(ReportingPresenter fragment, ReportingView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        // A SEND_BUG action waits while tasks are pending. The run returns before clearing
        // attachments, so nothing changes on this run.
        if (fragment.pendingAction == f0_2.SEND_BUG &&
                fragment.pendingTasks != 0) {
            return;
        }
        view.clearAttachments();
        // The ordinal of the pending action selects what to run
        switch (fragment.pendingAction.ordinal()) {
            // Ordinals tie this switch to the declaration order of f0_2; reordering its constants
            // changes which send runs. Other ordinals only clear attachments.
            case 1:
                fragment.sendFeedback();
                break;
            case 2:
                fragment.sendBug();
                break;
            case 3:
                fragment.sendImageOrVideo();
                break;
            default:
                break;
        }
    }
}
