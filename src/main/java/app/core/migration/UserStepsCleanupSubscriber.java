/*
 * When the ChatRequestAdapter migration still holds a Context, deletes the usersteps folder under
 * the SdkUtils directory, clears all of CacheManager, then emits the migration and completes.
 * Otherwise it does nothing and emits nothing.
 */
package app.core.migration;

import android.content.Context;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.capture.util.SdkUtils;
import app.core.storage.cache.manager.CacheManager;

import java.io.File;

public class UserStepsCleanupSubscriber implements ObservableOnSubscribe<Migration> {

    public final ChatRequestAdapter migration;

    public UserStepsCleanupSubscriber(ChatRequestAdapter migration) {
        this.migration = migration;
    }

    @Override
    public void subscribe(ObservableEmitter<Migration> emitter){
        if (migration.contextRef != null && migration.contextRef.get() != null) {
            // The folder is deleted before the cache is cleared, and both finish before the
            // migration is emitted.
            SdkUtils.deleteRecursively(new File(SdkUtils.getInstabugDirectory((Context) migration.contextRef.get()) + "/usersteps"));
            CacheManager.getInstance().clear();
            emitter.onNext(migration);
            emitter.onComplete();
        }
    }
}
