/*
 * Feeds a two-step list through StepsLoadedCallback and checks that the presenter keeps that list
 * and that the screen first stops loading, then shows the steps. The screen records each call as
 * text, so both the order of calls and the absence of the empty state are checked in one
 * assertion.
 */
package app.bug.repro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.bug.preview.ScreenshotPreviewData;
import io.reactivex.Observable;
import sdk.core.bug.model.ReproStep;

/** Loaded repro steps replace the presenter's list, then the screen stops loading and shows them. */
public class ReproStepsLoadTest {

    @Test
    public void loadedStepsAreKeptAndShown() {
        List<String> calls = new ArrayList<>();
        // Only hideLoading, showEmptyState and showSteps record anything; showSteps records the
        // list size.
        ReproStepsListener screen = new ReproStepsListener() {
            @Override public void hideLoading() { calls.add("hideLoading"); }
            @Override public void onStepDeleted(int position, ReproStep step) { }
            @Override public void openStepPreview(ScreenshotPreviewData data) { }
            @Override public void showEmptyState() { calls.add("empty"); }
            @Override public void showSteps(ArrayList<ReproStep> steps) { calls.add("show " + steps.size()); }
            @Override public Object getHost() { return null; }
            @Override public void finish2() { }
        };
        ReproStepsPresenter presenter = new ReproStepsPresenter(screen);
        ArrayList<ReproStep> steps = new ArrayList<>();
        steps.add(new ReproStep(1, "Opened Feed", null, null, null));
        steps.add(new ReproStep(2, "Tapped Post", null, null, null));

        // Observable.just with no scheduler emits on the subscribing thread, so the callback has
        // run before the asserts.
        Observable.just((Object) steps).subscribe(new StepsLoadedCallback(presenter, screen));

        // The presenter keeps the same list instance that was emitted.
        assertSame(steps, presenter.steps);
        // Two steps give hideLoading then "show 2", and showEmptyState is never called.
        assertEquals(List.of("hideLoading", "show 2"), calls);
    }
}
