/*
 * Deletes the issues and conversations cache files from the migration's app cache directory, then
 * emits the ChatMessageAdapter migration once and completes.
 */
package app.core.migration;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

public class CacheFilesCleanupSubscriber implements ObservableOnSubscribe<Migration> {

    public final ChatMessageAdapter migration;

    public CacheFilesCleanupSubscriber(ChatMessageAdapter migration) {
        this.migration = migration;
    }

    @Override
    public void subscribe(ObservableEmitter<Migration> emitter){
        // With a null context, no file is deleted and the subscriber receives nothing.
        if (migration.context != null) {

            File issuesCache = new File(migration.context.getCacheDir() + "/issues.cache");
            File convCache = new File(migration.context.getCacheDir() + "/conversations.cache");
            // Each file is deleted only if it exists, and the boolean results of delete are
            // ignored.
            if (issuesCache.exists()) {
                issuesCache.delete();
            }
            if (convCache.exists()) {
                convCache.delete();
            }
            emitter.onNext(migration);
            emitter.onComplete();
        }
    }
}
