/*
 * Presenter for the repro steps screen. It keeps the latest loaded step list, which
 * StepsLoadedCallback replaces, and a CompositeDisposable field left null here.
 */
package app.bug.repro;

import java.util.ArrayList;

import io.reactivex.disposables.CompositeDisposable;
import sdk.core.bug.model.ReproStep;
import app.ui.presenter.BasePresenter;

public class ReproStepsPresenter extends BasePresenter {
    public CompositeDisposable disposable;
    public ArrayList<ReproStep> steps = new ArrayList();

    public ReproStepsPresenter(ReproStepsListener reproStepsListener) {
        super(reproStepsListener);
    }
}
