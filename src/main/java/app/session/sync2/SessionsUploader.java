/*
 * Uploads one batch of sessions. It reads up to the max batch size of READY_FOR_SYNC sessions from
 * the cache, loads their experiments from the local store, and turns each session into a map of
 * short keys. It then lets the batch builder pull out shared values, checks the session ids with
 * the validator, and sends a single POST request. onSetup starts this through SessionSyncTask,
 * which catches and logs anything uploadSessions throws. Lazy providers supply the network
 * manager, batch builder, validator and sync state on first use.
 */
package app.session.sync2;

import com.instabug.library.model.v3Session.x_2;
import com.instabug.library.model.v3Session.y_2;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.request.RequestParameter;
import com.instabug.library.sessionV3.sync.k;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.BackgroundTask;
import app.db.statement.DecodingCursor;
import app.db.statement.SqliteStore;
import app.helpers.common.AppHelpers;
import app.media2.CoreUtils;
import app.sdk.core.network.request.Request2;
import app.network.validation.SessionValidator;
import app.session.cache.SessionCache;
import app.session.cache.SessionDependencyCache;
import app.session.config.SessionConfigs;
import app.session.config.SessionDependencyCore;
import app.session.events.IbgSession;
import app.session.events.ProductionUsage;
import app.session.events.SessionAppData;
import app.session.events.SessionBatch;
import app.session.events.SessionExperiments;
import app.session.events.SessionJsonMapper;
import app.session.events.SessionUserData;
import app.session.events.StartTime;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Pair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SessionsUploader extends BackgroundTask {

    public static final SessionsUploader instance = new SessionsUploader();

    public static final Lazy syncStateProvider = LazyKt.lazy(com.instabug.library.sessionV3.sync.l.a);
    public static final Lazy networkManagerProvider = LazyKt.lazy(com.instabug.library.sessionV3.sync.i.a);
    public static final Lazy batchBuilderProvider = LazyKt.lazy(com.instabug.library.sessionV3.sync.g_2.a);
    public static final Lazy validatorProvider = LazyKt.lazy(k.a);

    /**
     * Returns without sending a request when no sessions are ready or the batch fails validation.
     * It declares JSONException from building the experiments JSON.
     */
    public final void uploadSessions() throws JSONException {
        // initializes the sync dependencies
        syncStateProvider.getValue();
        // Only sessions in READY_FOR_SYNC status are read, and at most the configs' max batch size
        // of them.
        List<IbgSession> readySessions = ((SessionCache) SyncDependencies.sessionsRepoProvider.getValue()).getSessionsBySyncStatus(y_2.READY_FOR_SYNC, ((SessionConfigs) SyncDependencies.configProvider.getValue()).getMaxBatchSize());

        // An empty result becomes null, so the single null check below skips all the batch work.
        List<IbgSession> sessions = readySessions.isEmpty() ? null : readySessions;

        boolean isSessionsEmpty = (sessions == null || sessions.isEmpty());

        CoreUtils.logDebug("IBG-Core", (isSessionsEmpty) ? "No sessions ready for sync. Skipping..." : "Synced a batch of " + sessions.size() + " session/s.");

        SessionBatch batch = null;
        SessionBatch validatedBatch = null;

        if(sessions != null) {
            // Session serials, not ids, key the experiments table, so they are gathered for the IN
            // query.
            ArrayList<Long> sessionsSerials = new ArrayList<>(sessions.size());
            for (IbgSession session : sessions) {
                sessionsSerials.add(session.serial);
            }

            SyncDependencies.memoryProvider.getValue();
            SqliteStore store = (SqliteStore) SessionDependencyCache.storeProvider.getValue();

            Map<Long, SessionExperiments> experimentsMap = null;
            Throwable queryError = null;

            try {
                // The selection and its arguments are both built from the same serial list, in the
                // same order.
                String selection = "session_serial IN " + AppHelpers.buildInArgs(sessionsSerials);
                ArrayList<String> serialsArgs = new ArrayList<>(sessionsSerials.size());
                for (Long serial : sessionsSerials) {
                    serialsArgs.add(String.valueOf(serial.longValue()));
                }
                List selectionArgs = AppHelpers.toSelectionArgs(serialsArgs, false, 1);
                DecodingCursor cursor = AppHelpers.query(store, "session_experiment_table", null, null, null, null, null, new Pair<>(selection, selectionArgs), 62);

                if (cursor != null) {
                    HashMap<Long, SessionExperiments> experiments = new HashMap<>();

                    // try-with-resources closes the cursor even if decoding a row throws.
                    try (DecodingCursor experimentsCursor = cursor) {
                        while (experimentsCursor.moveToNext()) {
                            SessionExperiments sessionExperiments = AppHelpers.toSessionExperiments(experimentsCursor);
                            // Rows are keyed by session serial, so a later row with the same
                            // serial replaces an earlier one.
                            experiments.put(sessionExperiments.sessionSerial, sessionExperiments);
                        }
                    }
                    experimentsMap = experiments;
                }
            } catch (Throwable e) {
                queryError = e;
            }

            if (queryError != null) {
                String message = queryError.getMessage();
                CoreUtils.logErrorWithThrowable("IBG-Core", "something went wrong while querying experiments" + (message == null ? "" : message), queryError);
            }

            if (experimentsMap == null) {
                experimentsMap = Collections.emptyMap();
            }

            List<Map<String, Object>> sessionsObjects = new ArrayList<>(sessions.size());

            for (IbgSession session : sessions) {
                SessionExperiments sessionExperiments = experimentsMap.get(session.serial);
                String sessionExperimentsJson = null;

                // Experiments are attached only if the list is non-empty or some were dropped. For
                // example, an empty list with 3 dropped gives {"expl":[],"dxsl":3}, while an empty
                // list with none dropped adds nothing.
                if(sessionExperiments != null && (!sessionExperiments.experiments.isEmpty() || sessionExperiments.droppedCount > 0)) {
                    JSONObject experimentsInfo = new JSONObject();
                    experimentsInfo.put("expl", new JSONArray(sessionExperiments.experiments));

                    if (sessionExperiments.droppedCount > 0) {
                        experimentsInfo.put("dxsl", sessionExperiments.droppedCount);
                    }
                    // The experiments travel as a JSON string under "exp", not as a nested object.
                    sessionExperimentsJson = experimentsInfo.toString();
                }

                // The optional fields below are left out when they are empty or absent, while
                // "uu", "os", "de", "id", "s2s" and "d" are always written.
                HashMap<String, Object> sessionObject = new HashMap<>();

                SessionUserData userData = session.userData;
                sessionObject.put("uu", userData.uuid);

                if (userData.userEmail != null && userData.userEmail.length() != 0) {
                    sessionObject.put("uem", userData.userEmail);
                }
                if (userData.userName != null && userData.userName.length() != 0) {
                    sessionObject.put("un", userData.userName);
                }
                if (userData.userEvents != null && !userData.isEmptyValue(userData.userEvents)) {
                    // includeValues picks between two keys for the same data, "ue" or "uek"; the
                    // same choice applies to "ca" and "cak" below.
                    sessionObject.put(userData.includeValues ? "ue" : "uek", userData.userEvents);
                }
                if (userData.customAttributes != null && !userData.isEmptyValue(userData.customAttributes)) {
                    sessionObject.put(userData.includeValues ? "ca" : "cak", userData.customAttributes);
                }

                SessionAppData appData = session.appData;
                sessionObject.put("os", appData.os);
                sessionObject.put("de", appData.device);

                if (appData.appVersion != null) {
                    sessionObject.put("av", appData.appVersion);
                }
                if (appData.sdkVersion != null) {
                    sessionObject.put("sv", appData.sdkVersion);
                }
                if (appData.appToken != null) {
                    sessionObject.put("at", appData.appToken);
                }

                StartTime startTime = session.startTime;

                // -1 marks a missing start time, so "fs" or "bs" is omitted rather than sent as
                // -1.
                if (startTime.foregroundMicroStartTime != -1L) {
                    sessionObject.put("fs", startTime.foregroundMicroStartTime);
                }
                if (startTime.backgroundMicroStartTime != -1L) {
                    sessionObject.put("bs", startTime.backgroundMicroStartTime);
                }

                ProductionUsage productionUsage = session.productionUsage;

                if (productionUsage != null) {
                    // The production usage object writes its own keys into the map.
                    productionUsage.addTo(sessionObject);
                }

                sessionObject.put("id", session.id);
                sessionObject.put("s2s", session.s2s);

                x_2 sessionType = session.sessionType;

                // SESSION_LEAD sets "ss" to true, and any other foreground type, such as STITCHED
                // from SessionTypeResolver, sets it to false. Background and null types leave the
                // key out.
                if (sessionType != null && sessionType != x_2.BACKGROUND_SESSION) {
                    sessionObject.put("ss", sessionType == x_2.SESSION_LEAD);
                }

                sessionObject.put("d", session.duration);

                if (sessionExperimentsJson != null) {
                    sessionObject.put("exp", sessionExperimentsJson);
                }

                sessionsObjects.add(sessionObject);
            }

            SessionsBatchBuilder batchBuilder = (SessionsBatchBuilder) SyncDependencies.syncRequestProvider.getValue();
            // A builder such as DefaultSessionsBatchBuilder moves the values shared by all
            // sessions into the batch's common data and keeps the rest per session.
            batch = batchBuilder.buildBatch(sessionsObjects);

            if(batch != null) {
                SessionValidator validator = (SessionValidator) validatorProvider.getValue();
                // When the validator rejects the session ids, validatedBatch stays null and no
                // request is sent.
                boolean batchIsInvalid = (!validator.isValid(batch.sessionsIds));

                if (!batchIsInvalid) {
                    validatedBatch = batch;
                }
            }
        }

        // A request is built only for a batch that exists and has passed validation.
        if(batch != null) {
            if(validatedBatch != null) {
                SessionDependencyCore configurations = SessionDependencyCore.instance;

                Request2.Builder builder = new Request2.Builder();
                builder.url = "https://api-apm.vendor.example/api/sdk/v3/sessions/v3_beta";
                builder.method = "POST";

                int droppedSessionsCount = configurations.getDroppedSessionsCount();

                // A positive dropped count is both logged as a warning and sent under "dsc"; a
                // count of zero sends nothing.
                if (droppedSessionsCount > 0) {
                    CoreUtils.logWarning("IBG-Core", droppedSessionsCount + " sessions have been dropped due to reaching sessions storage limit. Please contact support for more information.");
                    builder.addParameter(new RequestParameter<>("dsc", droppedSessionsCount));
                }

                // Common values become top-level request parameters, each converted by
                // SessionJsonMapper.
                for (Map.Entry<String, Object> entry : validatedBatch.commonData.entrySet()) {
                    builder.addParameter(new RequestParameter<>(entry.getKey(), SessionJsonMapper.instance.toJsonValue(entry.getValue())));
                }
                builder.shorten = true;

                List<Map<String, Object>> batchSessions = validatedBatch.sessions;
                ArrayList<Map<Object, Object>> sessionsJson = new ArrayList<>(batchSessions.size());

                // LinkedHashMap keeps each session's keys in the order the batch holds them.
                for (Map<String, Object> sessionMap : batchSessions) {
                    Map<Object, Object> mappedSession = new LinkedHashMap<>();

                    for (Map.Entry<String, Object> entry : sessionMap.entrySet()) {
                        mappedSession.put(entry.getKey(), SessionJsonMapper.instance.toJsonValue(entry.getValue()));
                    }
                    sessionsJson.add(mappedSession);
                }
                // All the remaining per-session data goes into one JSONArray under "ses".
                builder.addParameter(new RequestParameter<>("ses", new JSONArray(sessionsJson)));

                // Debug mode marks the request in two ways: with a header and with a "dm"
                // parameter.
                if (configurations.isDebugModeEnabled()) {
                    builder.addHeader(new RequestParameter<>("IBG-APM-DEBUG-MODE", "true"));
                    builder.addParameter(new RequestParameter<>("dm", Boolean.TRUE));
                }
                builder.encrypted = false;

                // The request is handed to the network manager together with a callback holding
                // the batch's session ids.
                Request2 request = new Request2(builder);

                ((NetworkManager) networkManagerProvider.getValue()).doRequestOnSameThread(1, request, new AnimationListener(batch.sessionsIds));
            }
        }
    }

    /**
     * Hands SessionSyncTask to executeAsync under "CORE"; that task calls uploadSessions and logs
     * anything it throws.
     */
    @Override
    public void onSetup() {
        executeAsync("CORE", SessionSyncTask.instance);
    }
}
