package com.instabug.library.core.eventbus.eventpublisher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.event.bus.Publisher;
import app.event.bus.Subscriber;
import app.event.bus.Subscription;

/**
 * An SDK event bus: posted values go to every subscriber, in the order they subscribed; a
 * subscriber that throws hears its error in onError and the others still get the value.
 */
public abstract class AbstractEventPublisher<T> implements Publisher<T> {

    private final List<Subscriber<T>> subscribers = new CopyOnWriteArrayList<>();

    public Subscription subscribe(Subscriber<T> subscriber) {
        subscribers.add(subscriber);
        return new Subscription(this, subscriber);
    }

    public void unsubscribe(Subscription subscription) {
        subscribers.remove(subscription.subscriber);
    }

    public void post(T value) {
        for (Subscriber<T> subscriber : subscribers) {
            try {
                subscriber.onNext(value);
            } catch (RuntimeException e) {
                subscriber.onError(e);
            }
        }
    }
}
