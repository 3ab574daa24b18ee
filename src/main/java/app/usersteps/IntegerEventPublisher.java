/*
 * Event publisher for Integer values, shared through one eagerly created static instance.
 */
package app.usersteps;

import com.instabug.library.core.eventbus.eventpublisher.AbstractEventPublisher;

public final class IntegerEventPublisher extends AbstractEventPublisher<Integer> {
    public static final IntegerEventPublisher instance = new IntegerEventPublisher();
}
