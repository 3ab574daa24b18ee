/*
 * Runs one Places autocomplete lookup synchronously. It builds a request from the query, using the
 * bounds as location bias, and sends it through the owner's placesClient. It waits for the task,
 * then passes the task's result to owner.convertPredictions. Both the success path and the
 * fallback path wrap their list in a new c, so the two caught runtime exception types never leave
 * get().
 */
package app.places.autocomplete;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import t.q.a.f.o.j;

import x.e.d0.d.f;
import x.e.d0.e.e.c.c;

public final class AutocompleteTask implements f {

    public final String query;
    public final RectangularBounds bounds;

    public final AutocompleteOwner owner;

    public AutocompleteTask(String query, RectangularBounds bounds, AutocompleteOwner owner) {
        super();

        this.query = query;
        this.bounds = bounds;

        this.owner = owner;
    }

    @Override
    public final Object get() {
        String query = this.query;
        RectangularBounds bounds = this.bounds;
        AutocompleteOwner owner = this.owner;

        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setQuery(query)
                .setLocationBias(bounds)
                .build();
        j<FindAutocompletePredictionsResponse> predictionsTask = owner.placesClient.findAutocompletePredictions(request);

        // Wait up to 6 seconds; a failed or unfinished task is handled when its result is read
        try {
            // Swallowing these exceptions lets a timeout, an interruption or a failure still reach
            // the read below.
            t.q.a.f.c.a.b(predictionsTask, 6L, TimeUnit.SECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException ignored) {
        }

        try {
            List<Autocomplete> list = owner.convertPredictions(predictionsTask.m());
            return new c<>(list);
        } catch (RuntimeExecutionException | IllegalStateException e) {
            List<Autocomplete> empty = new ArrayList<>();
            return new c<>(empty);
        }
    }

}
