/*
 * Final concrete subclass of the library's abstract event publisher; adds nothing.
 */
package app.event.impl;

import com.instabug.library.core.eventbus.eventpublisher.AbstractEventPublisher;

public final class EventPublisher<T> extends AbstractEventPublisher<T> {
}
