/*
 * Gives each subclass instance its own fresh EventPublisher, typed as Publisher.
 */
package app.event.impl;

import app.event.bus.Publisher;

public abstract class PublisherHolder<T> {
    public final Publisher<T> publisher = new EventPublisher<>();
}
