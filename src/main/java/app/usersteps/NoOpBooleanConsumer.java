/*
 * Consumer that ignores each Boolean it receives, offered as a single shared instance.
 */
package app.usersteps;

import io.reactivex.functions.Consumer;

public final class NoOpBooleanConsumer implements Consumer<Boolean> {
    public static final NoOpBooleanConsumer instance = new NoOpBooleanConsumer();

    @Override
    public final void accept(Boolean value) {
    }
}
