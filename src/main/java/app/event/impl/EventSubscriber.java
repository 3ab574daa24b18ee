/*
 * Adapts a ChatListener to the Subscriber interface: each received value, whatever it is, triggers
 * the listener's notifier, and errors are only logged.
 */
package app.event.impl;

import app.event.bus.Subscriber;
import app.media2.CoreUtils;
import app.sdk.chat.listener.ChatListener;

public final class EventSubscriber implements Subscriber<Long> {
    public final ChatListener target;

    public EventSubscriber(ChatListener chatListener) {
        this.target = chatListener;
    }

    @Override
    public void onError(Throwable throwable) {
        CoreUtils.logErrorWithThrowable("IBG-Core", "Error while receiving event: " + throwable.getMessage(), throwable);
    }

    @Override
    public void onNext(Long value) {
        this.target.notifier.dispatch();
    }
}
