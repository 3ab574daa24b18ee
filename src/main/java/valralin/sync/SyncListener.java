package valralin.sync;

import app.cache.model.CacheRecord;

/**
 * Listener of the non-fatals module: told about stored preferences, session starts, SDK stops and
 * each non-fatal report that was built.
 */
public interface SyncListener {

    void onPrefsReady(PrefsEditor editor);

    void onSessionStarted();

    void onStop();

    void onNonFatal(CacheRecord record);
}
