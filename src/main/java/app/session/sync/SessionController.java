package app.session.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;

import com.instabug.library.internal.storage.KeyValueStore;
import com.instabug.library.model.session.CoreSession;
import com.instabug.library.model.session.SessionLocalEntity;
import com.instabug.library.model.session.SessionMapper;
import com.instabug.library.model.session.SessionState;
import com.instabug.library.model.session.SessionsBatchDTO;
import com.instabug.library.user.DeviceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.capture.util.SdkUtils;
import app.capture.util.TypedValue2;
import app.capture.util.ValueHolder;
import app.core.SessionCacheObserver;
import app.core.SessionCompletableMapper;
import app.core.settings.PreferencesManager;
import app.core.settings.SettingsManager;
import app.db.DatabaseManager;
import app.db.SqlDatabase;
import app.media2.CoreUtils;
import app.session.sync.config.SyncConfig;
import io.reactivex.Completable;
import threading.BackgroundExecutor;

/**
 * The SDK's core session. A session starts when the app's first screen starts and finishes when
 * its last screen stops; each start and finish is told on the SDK's core events ("session",
 * "started"/"finished"), and each start counts in the user's session count. A finished session is
 * stored in session_table; at each session start the stored sessions are sent to the server in
 * batches, once the sync interval of the sessions sync configuration has passed since the last
 * sent batch. Storing and sending run one at a time on the sessions thread.
 */
public class SessionController {

    /** session_table's sync_status: stored, ready for sync, synced (SessionTableUpdater). */
    public static final int STORED = 0;
    public static final int READY_FOR_SYNC = 1;
    public static final String EXECUTOR = "IBG-sessions";
    static final String LAST_SYNC_KEY = "last_sessions_sync_at";

    private static SessionController instance;

    public final SessionNetworkProvider networkProvider;
    public final Context context;
    private final Executor executor = BackgroundExecutor.getSingleThreadExecutor(EXECUTOR);
    private SessionState state = SessionState.FINISH;
    private CoreSession current;
    private SyncConfig syncConfig = SdkUtils.parseThrottleConfig("{}");

    SessionController(Context context) {
        this.context = context;
        this.networkProvider = new SessionNetworkProvider(context);
    }

    /** The controller of the app this context belongs to. */
    public static synchronized SessionController getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new SessionController(app);
        }
        return instance;
    }

    public synchronized SessionState getState() {
        return state;
    }

    public synchronized CoreSession getCurrentSession() {
        return current;
    }

    /** A new session begins, unless one is running; then the stored sessions are sent when due. */
    public synchronized void start() {
        if (state == SessionState.START) {
            return;
        }
        syncConfig = SdkUtils.parseThrottleConfig(getStoredSyncConfig());
        current = newSession(System.currentTimeMillis());
        state = SessionState.START;
        SettingsManager.getInstance().incrementSessionCount();
        ValueHolder.getInstance().post(new TypedValue2("session", "started"));
        resume();
    }

    /** The running session finishes and is stored. */
    public synchronized void stop() {
        if (state != SessionState.START) {
            return;
        }
        CoreSession finished = current.finish(System.currentTimeMillis());
        current = null;
        state = SessionState.FINISH;
        ValueHolder.getInstance().post(new TypedValue2("session", "finished"));
        executor.execute(() -> save(finished));
    }

    /** Sends the stored sessions when the sync interval has passed since the last sent batch. */
    public void resume() {
        executor.execute(this::syncIfDue);
    }

    /** A batch held back by the server's rate limit: its sessions stay ready for the next sync. */
    public void onRateLimited(SessionsBatchDTO batch) {
        CoreUtils.logDebug("IBG-Core", "Sessions sync is rate limited, " + batch.sessions.size()
                + " sessions wait for the next sync");
    }

    private CoreSession newSession(long startedAt) {
        String email = DeviceInfo.getUserEmail();
        String name = DeviceInfo.getUserName();
        String store = CoreUtils.getInstallerPackageName2(context);
        return new CoreSession(UUID.randomUUID().toString(), DeviceInfo.getUuid(), email, name,
                CoreUtils.getOsLevel(), Build.MODEL, "11.5.1", SdkUtils.getAppVersionName(context),
                SettingsManager.getInstance().getAppToken(), startedAt, 0,
                email != null || name != null, store == null ? "other" : store);
    }

    private void save(CoreSession session) {
        SettingsManager.getInstance().setCachingSession(true);
        try {
            ((Completable) new SessionCompletableMapper().apply(new SessionLocalEntity(session, STORED)))
                    .subscribe(new SessionCacheObserver(this));
        } catch (Exception e) {
            CoreUtils.logErrorWithThrowable("IBG-Core", "Error while caching session", e);
        }
    }

    private void syncIfDue() {
        KeyValueStore cache = SessionCacheProvider.INSTANCE.getCache();
        long lastSync = cache == null ? 0L : cache.getLong(LAST_SYNC_KEY, 0L);
        long interval = TimeUnit.MINUTES.toMillis(syncConfig.syncIntervalMinutes);
        if (lastSync != 0 && System.currentTimeMillis() - lastSync < interval) {
            return;
        }
        SessionTableUpdater updater = new SessionTableUpdater();
        updater.markPendingSync();
        List<CoreSession> sessions = readySessions();
        if (!sessions.isEmpty()) {
            List<SessionsBatchDTO> batches = new SessionBatchMapper().toBatches(sessions, syncConfig.maxSessionsPerRequest);
            new SessionsSyncTask(this, batches).run();
        }
    }

    private List<CoreSession> readySessions() {
        List<CoreSession> sessions = new ArrayList<>();
        SqlDatabase db = DatabaseManager.getInstance().openDatabase();
        try (Cursor cursor = db.query("session_table", null, "sync_status = ?",
                new String[]{String.valueOf(READY_FOR_SYNC)}, null, null, "started_at")) {
            while (cursor != null && cursor.moveToNext()) {
                sessions.add(SessionMapper.toCoreSession(cursor));
            }
        }
        return sessions;
    }

    /** The sessions sync configuration the server gave, "{}" (the defaults) while there is none. */
    private String getStoredSyncConfig() {
        PreferencesManager manager = PreferencesManager.getInstance();
        SharedPreferences preferences = manager == null ? null : manager.preferences;
        return preferences == null ? "{}" : preferences.getString("ib_sessions_sync_configurations", "{}");
    }

    /** The last sent batch's time, for the sync interval. */
    void onSynced() {
        KeyValueStore cache = SessionCacheProvider.INSTANCE.getCache();
        if (cache != null) {
            cache.putLong(LAST_SYNC_KEY, System.currentTimeMillis());
        }
    }
}
