/*
 * Runs a one-time check of the latest saved termination, guarded by a shared flag under that flag
 * holder's lock. A termination with no attempts counts as a quick relaunch when the current time
 * minus its id falls inside the configured relaunch window. After that check, storage is cleared
 * and, if sync is enabled, the persister is run.
 */
package app.terminations;

import android.content.Context;

import app.core.ContextProvider2;
import app.media2.CoreUtils;
import app.terminations.model.Termination;
import app.terminations.provider.TerminationProvider;

public final class TerminationValidator implements Runnable {
    public final TerminationProvider manager;

    public TerminationValidator(TerminationProvider manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        // Validate saved termination based on the attempts and time difference
        ValidationState validationState = (ValidationState) TerminationProvider.dispatcherLazy.getValue();
        // The time is read before taking the lock, so time spent waiting for it adds to the
        // measured delta.
        long currentTimeMillis = System.currentTimeMillis();
        synchronized (validationState) {
            if (!validationState.validated) {
                // Load last termination
                Termination lastTermination;
                // The flag is set before loading, so a missing context or empty storage still ends
                // validation for this state.
                validationState.validated = true;
                TerminationProvider manager = TerminationProvider.INSTANCE;
                Context context = ContextProvider2.getContext();
                if (context == null) {
                    lastTermination = null;
                } else {
                    lastTermination = manager.getStorage().loadLatest(context);
                }

                if (lastTermination != null && lastTermination.attempts <= 0) {
                    CoreUtils.logDebug("IBG-CR", "Validating termination " + lastTermination.terminationId);
                    // Example: id 1,000,000 and now 1,004,500 give 4,500 ms, which the log shows
                    // as 4 seconds because of integer division.
                    long timeDelta = currentTimeMillis - lastTermination.terminationId;
                    if (timeDelta <= manager.getSettings().getRelaunchWindowMillis()) {
                        CoreUtils.logDebug("IBG-CR", "The user terminated the app then relaunched it within " + (timeDelta / 1000) + " seconds");
                        // add attempt to this termination
                        lastTermination.incrementAttempts();

                        manager.getStorage().getStatus(lastTermination);
                    }

                    // This is reached for any unattempted termination, whether or not it fell
                    // inside the window.
                    Context context2 = ContextProvider2.getContext();
                    if (context2 != null) {
                        manager.getStorage().clearAll(context2);
                    }

                    if (manager.getSettings().isSyncEnabled()) {
                        manager.getPersister().persist();
                    }
                }
            }
        }
    }
}
