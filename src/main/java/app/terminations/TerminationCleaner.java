/*
 * Runnable that prunes expired terminations from the provider's storage, doing nothing when no
 * application context is available.
 */
package app.terminations;

import android.content.Context;

import app.core.ContextProvider2;
import app.terminations.provider.TerminationProvider;

public final class TerminationCleaner implements Runnable {
    public final TerminationProvider manager;

    public TerminationCleaner(TerminationProvider manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        TerminationProvider manager = this.manager;
        Context context = ContextProvider2.getContext();
        // Without a context the storage call is skipped, so nothing is removed on this run.
        if (context != null) {
            manager.getStorage().removeExpired(context);
        }
    }
}
