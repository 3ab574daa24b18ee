package app.bugreport.ui;

import com.instabug.library.model.State;

import app.bugreport.ReportStateHolder;
import app.media2.CoreUtils;

/**
 * Consumer for handling successful completion of state building in the bug report flow.
 * Continues the reporting flow and clears the state builder reference when state building completes.
 */
public class StateBuildingSuccessConsumer implements x.e.y.d {

    public final ReportingPresenter fragment;

    public StateBuildingSuccessConsumer(ReportingPresenter fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object t) {
        // The cast only checks the type; the action value itself is not used.
        State.Action action = (State.Action) t;

        // Finishes the task and resumes the flow first, and clears stateBuilder last. The error
        // consumer keeps the same order.
        ReportingPresenter.onTaskFinished(fragment);
        if (fragment.viewRef != null)
            ReportingPresenter.continueWithView(fragment, (ReportingView) fragment.viewRef.get());

        CoreUtils.logVerbose("IBG-BR", "State Building finished action");

        // Clear the state builder reference
        ReportStateHolder.stateBuilder = null;
    }
}
