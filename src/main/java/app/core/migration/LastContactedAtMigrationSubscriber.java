/*
 * Emits the given LastContactedToBugAndChatTimeMigration once and completes, doing no other work,
 * so a subscriber simply receives that migration back.
 */
package app.core.migration;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class LastContactedAtMigrationSubscriber implements ObservableOnSubscribe<Migration> {
    public final LastContactedToBugAndChatTimeMigration migration;

    public LastContactedAtMigrationSubscriber(LastContactedToBugAndChatTimeMigration migration) {
        this.migration = migration;
    }

    public void subscribe(ObservableEmitter<Migration> emitter) {
        emitter.onNext(migration);
        emitter.onComplete();
    }
}
