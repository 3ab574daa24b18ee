/*
 * A cleanup step of the migration chain, tied to version 6 under the name
 * "user_steps_cleanup_migration". Its work is done by the UserStepsCleanupSubscriber that
 * toObservable builds around this object, which reaches the context through contextRef.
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
 * Deletes the old user steps folder and the caches, for data stored before version 6.
 */
public class ChatRequestAdapter extends Migration {

    public WeakReference<Context> contextRef;

    public ChatRequestAdapter() {
        super("user_steps_cleanup_migration");
    }

    public boolean isNeeded() {
        // A stored version of -1, read when there are no preferences, makes the step needed.
        return 6 > SettingsManager.getInstance().getStoredVersion();
    }

    public void migrate() {
    }

    public void cleanup() {
    }

    @Override
    public int getVersion() {
        return 6;
    }

    public void attachContext(Context context) {
        // The weak reference lets the context be collected, so the subscriber may find it empty.
        this.contextRef = new WeakReference<>(context);
    }

    public Observable<Migration> toObservable() {
        ObservableOnSubscribe<Migration> subscriber = new UserStepsCleanupSubscriber(this);
        return RxJavaPlugins.onAssembly(new ObservableCreate<>(subscriber));
    }
}
