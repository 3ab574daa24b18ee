/*
 * RxJava consumer for the list that StepsLoader builds: it stores the list on the presenter, hides
 * the loading state and then shows the steps, in that order.
 */
package app.bug.repro;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

public class StepsLoadedCallback implements Consumer<Object> {
    public final ReproStepsListener listener;
    public final ReproStepsPresenter presenter;

    public StepsLoadedCallback(ReproStepsPresenter reproStepsPresenter, ReproStepsListener reproStepsListener) {
        this.presenter = reproStepsPresenter;
        this.listener = reproStepsListener;
    }

    @Override
    public void accept(Object steps) {
        // The value must be an ArrayList, and the presenter and the listener receive the same
        // instance, not copies.
        ArrayList arrayList = (ArrayList) steps;
        this.presenter.steps = arrayList;
        this.listener.hideLoading();
        this.listener.showSteps(arrayList);
    }
}
