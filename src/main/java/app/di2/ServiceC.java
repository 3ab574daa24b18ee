/*
 * Fills the injectable fields of three kinds of service with objects built from the app-wide
 * component. The messaging service gets a notifications holder. The voice room service gets its
 * room use cases and a real-time messaging client. The chat room service gets its chat operations
 * and mute helper. The Builder rejects a null Service and will not build until one is set.
 */
package app.di2;

import app.chatroom.operations.ChatroomOperations;
import app.chatroom.service.ChatRoomServiceInjector;
import app.di.ChatroomMuteProvider;
import com.selrevel.refactor.chatroom.services.ChatRoomService;
import com.selrevel.refactor.model.repository.chatroom.ChatroomRepository;
import android.app.Service;

import app.di.NotificationsHolder;
import app.core.voice.domain.usecase.JoinRoomUseCase;
import app.core.voice.domain.usecase.LeaveRoomUseCase;
import app.core.voice.domain.usecase.ModeratorUseCase;
import app.core.voice.domain.usecase.PinLinkUseCase;
import app.core.voice.domain.usecase.RaiseHandUseCase;
import app.core.voice.domain.usecase.RoomUsersUseCase;
import app.core.voice.domain.usecase.StageUseCase;
import app.lantaren.rtm.RtmManager;
import app.ixnenor.LantaRenServiceInjector;
import app.messaging.MessagingServiceInjector;
import com.selrevel.refactor.ixnenor.LantaRenService;
import com.selrevel.ui.base.ApplicationState;
import com.selrevel.SelrevelMessagingService;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

/**
 * The service-level component, one per service, as Hilt's generator writes it.
 */
public final class ServiceC extends IxneNorServicePing implements ServiceComponent {

    /**
     * App-wide component that each inject method reads its repositories from.
     */
    private final AppComponent singletonC;

    /**
     * Service this component was built for; set once in the constructor.
     */
    private final Service service;

    ServiceC(AppComponent singletonC, Service service) {
        this.singletonC = singletonC;
        this.service = service;
    }

    /**
     * Assigns the field directly, so the messaging service's notifications field must be reachable
     * from this package. The holder is a new object over the app-wide notifications repository.
     */
    @Override
    public void injectService(SelrevelMessagingService messagingService) {
        messagingService.notifications = new NotificationsHolder(singletonC.notificationsRepository());
    }

    /** The voice room service's use cases over the room repository, and its RTM client under the session user's id. */
    @Override
    public void inject(LantaRenService lantaRenService) {
        // Each of the seven use cases gets its own object and its own lantaRenRepository() call;
        // this method shares no object between them.
        lantaRenService.joinRoomUseCase = new JoinRoomUseCase(singletonC.lantaRenRepository());
        lantaRenService.leaveRoomUseCase = new LeaveRoomUseCase(singletonC.lantaRenRepository());
        lantaRenService.moderatorUseCase = new ModeratorUseCase(singletonC.lantaRenRepository());
        lantaRenService.pinLinkUseCase = new PinLinkUseCase(singletonC.lantaRenRepository());
        lantaRenService.raiseHandUseCase = new RaiseHandUseCase(singletonC.lantaRenRepository());
        lantaRenService.roomUsersUseCase = new RoomUsersUseCase(singletonC.lantaRenRepository());
        lantaRenService.stageUseCase = new StageUseCase(singletonC.lantaRenRepository());
        // The client is keyed by the session user's id as text, so an id of 42 becomes "42". If
        // getPreferences() or getUser() returns null, the chained call throws NullPointerException
        // and the service is left without a client.
        lantaRenService.agoraRTM = new RtmManager(lantaRenService.getApplicationContext(),
                String.valueOf(ApplicationState.getInstance().getPreferences().getUser().getUserId()));
    }

    /** The room chat's service: the chat room's operations and its mute calls over the chat room repository. */
    @Override
    public void inject(ChatRoomService chatRoomService) {
        // Fetched once so that the operations and the mute provider wrap the same repository
        // object.
        ChatroomRepository chatroom = singletonC.chatroomRepository();
        chatRoomService.chatroomUseCase = new ChatroomOperations(chatroom);
        chatRoomService.muteUserUseCase = new ChatroomMuteProvider(chatroom);
    }

    static final class Builder implements ServiceComponentBuilder {

        private final AppComponent singletonC;

        private Service service;

        Builder(AppComponent singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public Builder service(Service service) {
            // Throws NullPointerException on null, so a builder never holds a null service.
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public ServiceC build() {
            // Throws IllegalStateException if service() was never called.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceC(singletonC, service);
        }
    }
}
