package app.terminations.sync;

import android.content.Context;

import app.core.BackgroundTask;
import app.core.ContextProvider2;
import app.network.limit.SyncLimiter;
import app.terminations.model.Termination;
import app.terminations.provider.TerminationProvider;
import com.instabug.library.networkv2.NetworkManager;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Sends the validated terminations to the server, one job at a time on its own queue: after a
 * termination is validated (persist) and when the network comes back (sync).
 */
public final class TerminationSyncer extends BackgroundTask {
    static final String JOB = "terminations-sync";

    public final Lazy<SyncLimiter> limiterLazy = LazyKt.lazy(() -> new SyncLimiter("terminations"));
    public final Lazy<NetworkManager> networkManagerLazy = LazyKt.lazy(NetworkManager::new);

    @Override
    public void onSetup() {
        executeAsync(JOB, new TerminationSyncJob(this));
    }

    /** A termination was just validated: sends what is stored. */
    public void persist() {
        onSetup();
    }

    /** The network is back: sends what is stored. */
    public void sync() {
        onSetup();
    }

    /** A termination past its first attempt is not sent again: it and its state go. */
    public void processTermination(Termination termination) {
        Context context = ContextProvider2.getContext();
        if (context != null) {
            TerminationProvider.INSTANCE.getStorage().deleteRecord(context, termination);
        }
    }
}
