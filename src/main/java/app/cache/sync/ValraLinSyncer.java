/*
 * Checks whether the configured sync interval has elapsed since the last recorded diagnostics sync
 * and, if so, maps the exceptions to JSON and posts them through the network manager. The
 * constructor shares one mapper via a weakly referenced provider cache, and buildRequest assembles
 * a POST that is neither cached nor retried.
 */
package app.cache.sync;

import android.content.SharedPreferences;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.request.RequestParameter;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;

import valralin.sync.SyncCallback;
import app.sdk.core.diagnostics.cache.config.ValraLinConfig;
import app.sdk.core.diagnostics.cache.locator.ValraLinProvider;
import app.sdk.core.diagnostics.cache.upload.mapping.NonFatalMapper;
import app.sdk.core.diagnostics.cache.upload.mapping.NonFatalMapperImpl;
import app.sdk.core.network.request.Request2;
import app.core.settings.PreferencesManager;
import app.core.settings.SettingsManager;
import app.media2.CoreUtils;

public final class ValraLinSyncer implements ValraLinSync {

    public final NetworkManager networkManager;
    public final NonFatalMapper mapper;
    public ValraLinConfig config;

    public ValraLinSyncer(ValraLinConfig config) {
        NonFatalMapper nonFatalMapper;
        // Reuse the cached mapper instance or create and cache a new one
        synchronized (ValraLinProvider.class) {
            // Locking on ValraLinProvider.class stops concurrent constructors from each caching a
            // mapper; it is held weakly, so a collected one is replaced.
            Object cached = ValraLinProvider.getCachedObject("NonFatalMapper");
            if (cached == null) {
                cached = new NonFatalMapperImpl();
                ValraLinProvider.cachedObjects.put("NonFatalMapper", new WeakReference<>(cached));
            }
            nonFatalMapper = (NonFatalMapper) cached;
        }
        mapper = nonFatalMapper;
        networkManager = new NetworkManager();
        this.config = config;
    }

    @Override
    public void syncExceptions(List exceptions, Request2.RequestCallback callback) {
        // Stays false when the config is disabled, so nothing is mapped or sent and the callback
        // is never invoked.
        boolean isPassed = false;
        if (config.enabled) {
            PreferencesManager preferencesManager = PreferencesManager.getInstance();
            // Sync interval in minutes
            int interval = 1440;
            if (preferencesManager != null) {
                SharedPreferences preferences = PreferencesManager.getInstance().preferences;
                if (preferences != null) {
                    // A stored value replaces the 1440-minute default, which is one day.
                    interval = preferences.getInt("ib_diagnostics_sync_interval", 1440);
                }
            }
            final long currentTime = System.currentTimeMillis();
            Objects.requireNonNull(SettingsManager.getInstance());
            long lastSyncTime;
            if (PreferencesManager.getInstance() != null) {
                SharedPreferences preferences = PreferencesManager.getInstance().preferences;
                // Without preferences the last sync counts as time zero, so any positive interval
                // is treated as elapsed.
                lastSyncTime = 0L;
                if (preferences != null) {
                    lastSyncTime = preferences.getLong("ib_non_fatals_last_sync", 0L);
                }
            } else {
                // Here the interval also stays 1440, and taking the last sync as now makes the
                // elapsed time near zero, so nothing is sent.
                lastSyncTime = System.currentTimeMillis();
            }
            // The long literal keeps large intervals from overflowing int; e.g. 1440 × 60000 =
            // 86,400,000 ms, so a sync recorded 25 hours ago passes.
            if (currentTime - lastSyncTime >= interval * 60000L) {
                isPassed = true;
            }
        }
        if (isPassed) {
            CoreUtils.logDebug("IBG-Core",
                    "Sync Interval Passed syncing some exceptions");
            try {
                // Mapping and request building sit inside the try, so a failure in either goes to
                // the callback's error path instead of being thrown.
                JSONArray parsedExceptions = mapper.map(exceptions);
                final Request2 request = buildRequest(parsedExceptions);

                networkManager.doRequestOnSameThread(1, request, callback);
            } catch (Exception e) {
                ((SyncCallback) callback).onError(e);
            }
        }
    }

    /**
     * Builds the upload request: the mapped array travels as the single non_fatals parameter,
     * caching and retry are off, and network activity is logged.
     */
    public Request2 buildRequest(JSONArray exceptions) {
        Request2.Builder requestBuilder = new Request2.Builder();
        requestBuilder.url = "https://monitoring.instabug.com/api/sdk/v3/diagnostics";
        requestBuilder.method = "POST";
        requestBuilder.addParameter(new RequestParameter<>("non_fatals", exceptions));
        requestBuilder.shouldCache = false;
        requestBuilder.shouldRetry = false;
        requestBuilder.logNetworkActivity = true;
        return new Request2(requestBuilder);
    }
}
