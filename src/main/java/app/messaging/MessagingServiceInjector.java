package app.messaging;

import com.selrevel.SelrevelMessagingService;

/**
 * Implemented by the generated component, which fills in the service's dependencies.
 */
public interface MessagingServiceInjector {
    void injectService(SelrevelMessagingService messagingService);
}
