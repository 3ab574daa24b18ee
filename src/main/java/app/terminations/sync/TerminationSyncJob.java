/*
 * Runs one sync pass over stored terminations. It lists them all, keeps those with a positive
 * attempt count, loads each one's saved state, then either hands it to the owning syncer or
 * reports it over the network. Only a termination on its first attempt that the limiter allows is
 * sent: a POST with the app token header, its state items as parameters, a JSON title and, when
 * known, the activity name. Without an application context the pass does nothing, and any
 * exception is rethrown unchecked.
 */
package app.terminations.sync;

import android.content.Context;

import app.core.ContextProvider2;
import app.core.settings.SettingsManager;
import app.media2.CoreUtils;
import app.network.limit.SyncLimiter;
import app.sdk.core.network.request.Request2;
import app.terminations.model.Termination;
import app.terminations.provider.TerminationProvider;
import app.terminations.storage.TerminationStorage;

import com.instabug.library.model.State;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.request.RequestParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class TerminationSyncJob implements Runnable {

    /**
     * Supplies the limiter, the network manager and processTermination, and is passed to each
     * request callback.
     */
    public final TerminationSyncer owner;

    @Override
    public final void run() {
        try {
            TerminationSyncer owner = this.owner;
            CoreUtils.logDebug("IBG-CR", "Starting terminations sync job");
            TerminationProvider provider = TerminationProvider.INSTANCE;
             Context context = ContextProvider2.getContext();
            if (context != null) {
                TerminationStorage storage = provider.getStorage();
                 Iterable allTerminations = storage.listAll(context);
                 ArrayList pending = new ArrayList();
                 Iterator iterator = allTerminations.iterator();

                Object element;
                while (iterator.hasNext()) {
                    element = iterator.next();
                     Termination candidate = (Termination) element;
                     // Terminations with zero or negative attempts are skipped. The filtered list
                     // is built first, so the second loop sees only counts of 1 or more.
                     if (candidate.attempts > 0) {
                        pending.add(element);
                    }
                }

                iterator = pending.iterator();

                while (iterator.hasNext()) {
                     Termination termination = (Termination) iterator.next();
                    // State is loaded before branching, so both processTermination and the request
                    // builder see it. A read failure ends the whole pass through the outer catch.
                    termination.loadState(context);
                    // A count above 1, for example 2, goes to processTermination. Exactly 1 takes
                    // the reporting branch, and if the limiter rejects it, nothing happens to it
                    // in this pass.
                    if (termination.attempts != 1) {
                         owner.processTermination(termination);
                    } else if (!((SyncLimiter) owner.limiterLazy.getValue()).isLimited(termination)) {

                         Request2.Builder req = new Request2.Builder();
                        req.endpoint = "/crashes/android_user_termination";
                        req.method = "POST";
                        String appToken = SettingsManager.getInstance().getAppToken();
                        // A missing token is sent as an empty header value; the header is never
                        // left out.
                        if (appToken == null) {
                            appToken = "";
                        }
                        req.addHeader(new RequestParameter<String>("IBG-APP-TOKEN", appToken));

                         State state = termination.state;
                        Iterable items;
                        if (state != null) {
                            ArrayList completeItems;
                            items = state.getStateItems();
                             completeItems = new ArrayList();
                            Iterator itemIterator = items.iterator();

                            while (itemIterator.hasNext()) {
                                Object itemElement = itemIterator.next();
                                 State.StateItem item = (State.StateItem) itemElement;
                                // State items with a null key or a null value are dropped before
                                // any become request parameters.
                                if (item.key != null && item.value != null) {
                                    completeItems.add(itemElement);
                                }
                            }

                            Iterator completeIterator = completeItems.iterator();

                            while (completeIterator.hasNext()) {
                                 State.StateItem item = (State.StateItem) completeIterator.next();
                                 String key = item.key;
                                req.addParameter(new RequestParameter<>(key, item.value));
                            }
                        }

                         JSONObject title = new JSONObject();
                         JSONObject error = new JSONObject();
                        error.put("name", "User Termination");

                        // milliseconds to seconds
                        long relaunchWindowSeconds = TerminationProvider.INSTANCE.getSettings().getRelaunchWindowMillis() / 1000;
                        // The division above truncates, so a 30500 ms window gives 30, and the
                        // message reads "within 30 seconds".
                        Object[] formatArgs = new Object[]{relaunchWindowSeconds};
                         String message = String.format("The user terminated the app then relaunched it within %d seconds", Arrays.copyOf(formatArgs, formatArgs.length));
                        // The exception field is the same message with "User Termination: " in
                        // front; the message field at the next step holds it without the prefix.
                        error.put("exception", Intrinsics.stringPlus("User Termination: ", message));

                        formatArgs = new Object[]{relaunchWindowSeconds};
                        message = String.format("The user terminated the app then relaunched it within %d seconds", Arrays.copyOf(formatArgs, formatArgs.length));
                        error.put("message", message);
                        error.put("stackTrace", "");
                        title.put("error", error);
                        // Sent as the serialized JSON {"error": {name, exception, message,
                        // stackTrace}}, with stackTrace always empty.
                        req.addParameter(new RequestParameter<String>("title", title.toString()));
                         String activityName = termination.activityName;
                        if (activityName != null) {
                            req.addParameter(new RequestParameter<String>("activity_name", activityName));
                        }

                         // The request is built only after every header and parameter is added. It
                         // is then sent through the owner's lazily created NetworkManager, and
                         // TerminationRequestCallback gets both the owner and this termination to
                         // handle the result.
                         Request2 request = new Request2(req);
                        TerminationRequestCallback callback = new TerminationRequestCallback(owner, termination);
                        CoreUtils.logDebug("IBG-CR", Intrinsics.stringPlus("Reporting termination ", termination.terminationId));
                        ((NetworkManager) owner.networkManagerLazy.getValue()).doRequestOnSameThread(1, request, callback);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original exception unchanged, checked or not, which ends this pass.
            throw sneakyThrow(thrown);
        }

    }

    /**
     * The owner must be non-null; run dereferences it for every pending termination.
     */
    public TerminationSyncJob(TerminationSyncer owner) {
        this.owner = owner;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
