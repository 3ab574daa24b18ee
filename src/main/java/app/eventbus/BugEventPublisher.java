/*
 * Provides one shared publisher instance, INSTANCE, created when the class loads.
 */
package app.eventbus;

import com.instabug.library.core.eventbus.eventpublisher.AbstractEventPublisher;

public final class BugEventPublisher extends AbstractEventPublisher {

    public static final BugEventPublisher INSTANCE = new BugEventPublisher();
}
