package app.terminations.sync;

import android.content.Context;

import app.core.ContextProvider2;
import app.media2.CoreUtils;
import app.sdk.core.network.request.Request2;
import app.terminations.model.Termination;
import app.terminations.provider.TerminationProvider;
import com.instabug.library.networkv2.RateLimitedException;
import com.instabug.library.networkv2.RequestResponse;

/**
 * The server's answer to one termination report: a reported termination is deleted; a refusal
 * for now (rate limit) keeps it for after the limit; any other error counts an attempt, so the
 * next sync drops it.
 */
public final class TerminationRequestCallback implements Request2.RequestCallback<RequestResponse, Throwable> {
    public final TerminationSyncer owner;
    public final Termination termination;

    public TerminationRequestCallback(TerminationSyncer owner, Termination termination) {
        this.owner = owner;
        this.termination = termination;
    }

    @Override
    public void onSuccess(RequestResponse response) {
        CoreUtils.logDebug("IBG-CR", "Termination " + termination.terminationId + " reported");
        owner.limiterLazy.getValue().reset();
        Context context = ContextProvider2.getContext();
        if (context != null) {
            TerminationProvider.INSTANCE.getStorage().deleteRecord(context, termination);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (error instanceof RateLimitedException) {
            owner.limiterLazy.getValue().setLimitedFor(((RateLimitedException) error).b);
            return;
        }
        CoreUtils.logError("IBG-CR", "Reporting termination " + termination.terminationId + " failed: " + error.getMessage());
        termination.incrementAttempts();
        TerminationProvider.INSTANCE.getStorage().getStatus(termination);
    }
}
