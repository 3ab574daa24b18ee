package app.di2;

import android.app.Service;

import app.di.NotificationsHolder;
import app.messaging.MessagingServiceInjector;
import com.selrevel.SelrevelMessagingService;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

/**
 * The service-level component, one per service, as Hilt's generator writes it.
 */
// Extends IxneNorServicePing again once every service that IxneNorServicePing names compiles.
public final class ServiceC implements ServiceComponent, GeneratedComponent, MessagingServiceInjector {

    private final AppComponent singletonC;

    private final Service service;

    ServiceC(AppComponent singletonC, Service service) {
        this.singletonC = singletonC;
        this.service = service;
    }

    @Override
    public void injectService(SelrevelMessagingService messagingService) {
        messagingService.notifications = new NotificationsHolder(singletonC.notificationsRepository());
    }

    static final class Builder implements ServiceComponentBuilder {

        private final AppComponent singletonC;

        private Service service;

        Builder(AppComponent singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public Builder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public ServiceC build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceC(singletonC, service);
        }
    }
}
