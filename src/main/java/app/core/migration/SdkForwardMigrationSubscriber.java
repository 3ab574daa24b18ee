/*
 * Clears the whole CacheManager cache on each subscription, then emits the SdkForwardMigration
 * once and completes, so the clear always precedes the emitted item.
 */
package app.core.migration;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import app.core.storage.cache.manager.CacheManager;

public class SdkForwardMigrationSubscriber implements ObservableOnSubscribe<Migration> {

    public final SdkForwardMigration migration;

    public SdkForwardMigrationSubscriber(SdkForwardMigration migration) {
        this.migration = migration;
    }

    @Override
    public void subscribe(ObservableEmitter<Migration> emitter){

        CacheManager.getInstance().clear();
        emitter.onNext(migration);
        emitter.onComplete();

    }
}
