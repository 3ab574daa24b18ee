package app.di2;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/**
 * The service-level component, one per service, as Hilt's generator writes it.
 */
public final class ServiceC extends IxneNorServicePing implements ServiceComponent {

    private final AppComponent singletonC;

    private final Service service;

    ServiceC(AppComponent singletonC, Service service) {
        this.singletonC = singletonC;
        this.service = service;
    }

    @Override
    public void injectService(com.selrevel.SelrevelMessagingService messagingService) {
    }

    @Override
    public void inject(com.selrevel.refactor.chatroom.services.ChatRoomService arg0) {
    }

    @Override
    public void inject(com.selrevel.refactor.ixnenor.LantaRenService lantaRenService) {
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
