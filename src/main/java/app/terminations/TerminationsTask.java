/*
 * Records a new termination stamped with the current time. It builds the termination, lets the
 * default transformer fill it using the application context, then saves it through the provider's
 * storage.
 */
package app.terminations;

import android.content.Context;

import app.core.safe.ValueTask;
import app.terminations.model.Termination;
import app.terminations.model.TerminationDefaults;
import app.terminations.provider.TerminationProvider;

import com.instabug.terminations.TerminationsDetectorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TerminationsTask implements ValueTask {
    public final TerminationProvider manager;
    public final TerminationsDetectorService service;

    public TerminationsTask(TerminationsDetectorService service, TerminationProvider manager) {
        this.service = service;
        this.manager = manager;
    }

    @Override
    public Object run() {

        Context context = this.service.getApplicationContext();
        TerminationProvider manager = this.manager;
        // Insert termination
        long currentTimeMillis = System.currentTimeMillis();
        Function2 creator = TerminationDefaults.transformer;
        Termination termination = new Termination(currentTimeMillis);
        // The transformer's return value is discarded, so only its effects on the termination
        // carry into the save.
        creator.invoke(termination, context);
        Context context2 = this.service.getApplicationContext();

        manager.getStorage().save(context2, termination);

        // ValueTask requires an Object result, and Unit marks that nothing is returned.
        return Unit.INSTANCE;
    }
}
