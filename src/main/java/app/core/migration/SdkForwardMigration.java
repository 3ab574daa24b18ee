/*
 * Version 4 migration that mirrors SdkBackwardMigration but fires when compareVersions returns 1
 * instead of -1, or when the migrated flag is unset. When run, it stores the hard-coded SDK
 * version string. Its observable clears the cache manager before emitting this migration.
 */
package app.core.migration;

import android.content.Context;

import app.core.settings.SettingsManager;
import app.media2.CoreUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.plugins.RxJavaPlugins;

public class SdkForwardMigration extends Migration {


    // Forward migration
    public SdkForwardMigration() {
        super("sdk_forward_migration");
    }

    public boolean isNeeded() {
        String sdk = SettingsManager.getInstance().getStoredSdkVersion();
        boolean flag = false;
        // Hyphenated stored values compare first characters only, so a stored "9-a" passes just
        // "1" and "9". Because this check and the backward one both return true when isMigrated is
        // false, both migrations can be needed at once.
        if (sdk.contains("-")) {
            flag = CoreUtils.compareVersions(String.valueOf("11.5.1".charAt(0)), String.valueOf(sdk.charAt(0))) == 1 || !SettingsManager.getInstance().isMigrated();
            return flag;
        } else {
            return CoreUtils.compareVersions("11.5.1", sdk) == 1 || !SettingsManager.getInstance().isMigrated();
        }
    }

    public void migrate() {
        SettingsManager.getInstance().setStoredSdkVersion("11.5.1");
    }

    public void cleanup() {

    }

    @Override
    public int getVersion() {
        return 4;
    }

    public void attachContext(Context context) {

    }

    @Override
    public Observable<Migration> toObservable() {
        ObservableOnSubscribe<Migration> subscriber = new SdkForwardMigrationSubscriber(this);
        return RxJavaPlugins.onAssembly(new ObservableCreate<>(subscriber));
    }
}
