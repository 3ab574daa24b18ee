package app.bugreport.ui;

import app.bugreport.ReportStateHolder;
import common.text.StringOutlines;

/**
 * Consumer for handling errors during state building in the bug report flow.
 * Continues the reporting flow and clears the state builder reference when state building fails.
 */
public class StateBuildingErrorConsumer implements x.e.y.d {
    public final ReportingPresenter fragment;

    public StateBuildingErrorConsumer(ReportingPresenter fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object t) {
        Throwable throwable = (Throwable) t;

        // Same order as the success path: finish the task and resume the flow first, then log the
        // error and clear stateBuilder.
        ReportingPresenter.onTaskFinished(fragment);
        if (fragment.viewRef != null)
            ReportingPresenter.continueWithView(fragment, (ReportingView) fragment.viewRef.get());

        // Log the error
        StringOutlines.logWithMessage(throwable, StringOutlines.newBuilder("State Building got error: "), "IBG-BR");

        // Clear the state builder reference
        ReportStateHolder.stateBuilder = null;
    }
}
