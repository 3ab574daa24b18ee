/*
 * Subscribe callback that ignores its emitter, so no item, completion or error is signalled.
 */
package app.core.migration;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class NoOpSubscribe implements ObservableOnSubscribe<Migration> {
    @Override
    public void subscribe(ObservableEmitter<Migration> emitter) {

    }
}
