package app.cache.sync;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.networkv2.RequestResponse;

import java.util.ArrayList;
import java.util.List;

import app.cache.model.CacheRecord;
import app.core.settings.PreferencesManager;
import app.media2.CoreUtils;
import app.sdk.core.diagnostics.cache.config.ValraLinConfig;
import valralin.sync.PrefsEditor;
import valralin.sync.SyncCallback;
import valralin.sync.SyncListener;

/**
 * The non-fatals (ValraLin) module's listener: keeps the non-fatals the SDK reports and uploads
 * them through its syncer (which sends at most once a sync interval); an upload that went through
 * drops them and stamps the last sync, a failed one keeps them for the next.
 */
public final class NonFatalsSyncListener implements SyncListener, SyncCallback {

    private final ValraLinSync sync;
    private final ValraLinConfig config;
    private final List<CacheRecord> pending = new ArrayList<>();
    private List<CacheRecord> sending = new ArrayList<>();

    public NonFatalsSyncListener(ValraLinSync sync, ValraLinConfig config) {
        this.sync = sync;
        this.config = config;
    }

    /** The module as the SDK starts it: on unless the SDK switched the non-fatals off. */
    public static NonFatalsSyncListener create(Context context) {
        SharedPreferences state = context.getSharedPreferences("instabug_migration_state", Context.MODE_PRIVATE);
        ValraLinConfig config = new ValraLinConfig(state.getBoolean("non-fatals", true));
        return new NonFatalsSyncListener(new ValraLinSyncer(config), config);
    }

    /** The SDK switched the non-fatals off: nothing more is kept or sent. */
    @Override
    public synchronized void onPrefsReady(PrefsEditor editor) {
        config.enabled = false;
        pending.clear();
    }

    @Override
    public void onSessionStarted() {
        sync();
    }

    /** A new SDK version: the non-fatals of the old one are dropped. */
    @Override
    public synchronized void onStop() {
        pending.clear();
    }

    @Override
    public void onNonFatal(CacheRecord record) {
        synchronized (this) {
            if (!config.enabled) {
                return;
            }
            if (record.timestamp == -1) {
                record.timestamp = System.currentTimeMillis();
            }
            pending.add(record);
        }
        sync();
    }

    private void sync() {
        List<CacheRecord> records;
        synchronized (this) {
            if (pending.isEmpty()) {
                return;
            }
            records = new ArrayList<>(pending);
            sending = records;
        }
        sync.syncExceptions(records, new SyncCallback() {
            @Override
            public void onSuccess(RequestResponse response) {
                synchronized (NonFatalsSyncListener.this) {
                    sending = records;
                    NonFatalsSyncListener.this.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable error) {
                NonFatalsSyncListener.this.onError(error);
            }
        });
    }

    @Override
    public void onSuccess(RequestResponse response) {
        PreferencesManager preferences = PreferencesManager.getInstance();
        if (preferences != null) {
            preferences.editor.putLong("ib_non_fatals_last_sync", System.currentTimeMillis()).apply();
        }
        synchronized (this) {
            pending.removeAll(sending);
        }
    }

    @Override
    public void onError(Throwable error) {
        CoreUtils.logErrorWithThrowable("IBG-Core", "Non-fatals upload failed", error);
    }
}
