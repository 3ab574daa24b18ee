/*
 * A cleanup step of the migration chain, tied to version 2 under the name
 * "cache_files_cleanup_migration". Its deleting is done by the CacheFilesCleanupSubscriber that
 * toObservable wraps around this object, which reads the context set by attachContext.
 */
package app.core.migration;

import android.content.Context;

import app.core.settings.SettingsManager;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Deletes the old issues and conversations cache files, for data stored before version 2.
 */
public class ChatMessageAdapter extends Migration {

    public Context context;

    public ChatMessageAdapter() {
        super("cache_files_cleanup_migration");
    }

    public boolean isNeeded() {
        // With no preferences yet, the stored version reads -1, so the step counts as needed.
        return 2 > SettingsManager.getInstance().getStoredVersion();
    }

    public void migrate() {
    }

    public void cleanup() {
    }

    @Override
    public int getVersion() {
        return 2;
    }

    public void attachContext(Context context) {
        // The context is held strongly here, unlike the weak references of the other steps.
        this.context = context;
    }

    public Observable<Migration> toObservable() {
        ObservableOnSubscribe<Migration> subscriber = new CacheFilesCleanupSubscriber(this);
        return RxJavaPlugins.onAssembly(new ObservableCreate<>(subscriber));
    }
}
