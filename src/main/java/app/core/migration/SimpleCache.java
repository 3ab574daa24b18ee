/*
 * A version-5 migration step named "user_attributes_cache_migration". The move of the attributes
 * is carried out by the UserAttributesCacheSubscriber that toObservable builds around this object,
 * which reads the context from contextRef.
 */
package app.core.migration;

import android.content.Context;

import java.lang.ref.WeakReference;

import app.core.settings.SettingsManager;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Moves the user attributes out of the old memory and disk caches into the attributes store, for
 * data stored before version 5.
 */
public class SimpleCache extends Migration {

    public WeakReference<Context> contextRef;

    public SimpleCache() {
        super("user_attributes_cache_migration");
    }

    public boolean isNeeded() {
        // Any stored version up to 4, and -1 when there are no preferences, makes this step run.
        return 5 > SettingsManager.getInstance().getStoredVersion();
    }

    public void migrate() {
    }

    public void cleanup() {
    }

    @Override
    public int getVersion() {
        return 5;
    }

    public void attachContext(Context context) {
        // Held weakly, so the subscriber can find the context gone and must check it.
        this.contextRef = new WeakReference<>(context);
    }

    public Observable<Migration> toObservable() {
        ObservableOnSubscribe<Migration> subscriber = new UserAttributesCacheSubscriber(this);
        return RxJavaPlugins.onAssembly(new ObservableCreate<>(subscriber));
    }
}
