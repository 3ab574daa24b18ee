/*
 * Version 3 migration that is needed while the stored version is below 3 and last-contacted-at is
 * non-zero. Its migrate, cleanup and attachContext are empty, and toObservable wraps
 * LastContactedAtMigrationSubscriber, which emits this migration and completes.
 */
package app.core.migration;

import android.content.Context;

import app.core.settings.SettingsManager;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.plugins.RxJavaPlugins;

public class LastContactedToBugAndChatTimeMigration extends Migration {

    public LastContactedToBugAndChatTimeMigration() {
        super("last_contacted_at_to_last_bug_and_last_chat_time_migration");
    }

    public boolean isNeeded() {
        // Example: stored version 2 with last-contacted-at 0 returns false, while stored version 2
        // with a non-zero value returns true.
        return 3 > SettingsManager.getInstance().getStoredVersion() && SettingsManager.getInstance().getLastContactedAt() != 0L;
    }

    public void migrate() {
    }

    public void cleanup() {
    }

    @Override
    public String getName() {
        return "last_contacted_at_to_last_bug_and_last_chat_time_migration";
    }

    public void attachContext(Context context) {
    }

    @Override
    public int getVersion() {
        return 3;
    }

    public Observable<Migration> toObservable() {
        ObservableOnSubscribe<Migration> subscriber = new LastContactedAtMigrationSubscriber(this);
        return RxJavaPlugins.onAssembly(new ObservableCreate<>(subscriber));
    }
}
