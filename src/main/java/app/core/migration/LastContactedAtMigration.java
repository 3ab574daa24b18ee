/*
 * Version 1 migration that reports itself as needed only when the stored version is below 1, the
 * device is recorded as registered in preferences, and last-contacted-at is zero. Its migrate,
 * cleanup and attachContext do nothing, and its observable, built on NoOpSubscribe, emits no item.
 */
package app.core.migration;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.settings.PreferencesManager;
import app.core.settings.SettingsManager;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.plugins.RxJavaPlugins;

public class LastContactedAtMigration extends Migration {

    public LastContactedAtMigration() {
        super("last_contacted_at_migration");
    }

    public boolean isNeeded() {
        int storedVersion = SettingsManager.getInstance().getStoredVersion();
        // Example: stored version 0 with ib_device_registered true and last-contacted-at 0 returns
        // true. A stored version of 1 or higher returns false without reading preferences.
        if (1 > storedVersion) {
            SharedPreferences preferences;
            boolean deviceRegistered;
            // A missing PreferencesManager instance or missing preferences counts as an
            // unregistered device, which makes the result false.
            if (PreferencesManager.getInstance() != null && (preferences = PreferencesManager.getInstance().preferences) != null) {
                deviceRegistered = preferences.getBoolean("ib_device_registered", false);
            } else {
                deviceRegistered = false;
            }
            return deviceRegistered && SettingsManager.getInstance().getLastContactedAt() == 0L;
        }
        return false;
    }

    public void migrate() {
    }

    public void cleanup() {
    }

    @Override
    public String getName() {
        return "last_contacted_at_migration";
    }

    @Override
    public int getVersion() {
        return 1;
    }

    public void attachContext(Context context) {
    }

    public Observable<Migration> toObservable() {
        ObservableOnSubscribe<Migration> subscriber = new NoOpSubscribe();
        return RxJavaPlugins.onAssembly(new ObservableCreate<>(subscriber));
    }

}
