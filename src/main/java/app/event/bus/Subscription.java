/*
 * Immutable pairing of one event publisher with one subscriber, both held as final references and
 * exposed directly.
 */
package app.event.bus;

import com.instabug.library.core.eventbus.eventpublisher.AbstractEventPublisher;

public final class Subscription {
    public final AbstractEventPublisher publisher;
    public final Subscriber subscriber;

    public Subscription(AbstractEventPublisher publisher, Subscriber subscriber) {
        this.publisher = publisher;
        this.subscriber = subscriber;
    }
}
