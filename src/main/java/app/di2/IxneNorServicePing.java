package app.di2;

import app.messaging.MessagingServiceInjector;
import app.ixnenor.LantaRenServiceInjector;
import app.chatroom.service.ChatRoomServiceInjector;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Joins three injector interfaces with GeneratedComponent. A concrete subclass must implement them all.
 */
public abstract class IxneNorServicePing implements
    MessagingServiceInjector,
    ChatRoomServiceInjector,
    LantaRenServiceInjector,
    GeneratedComponent {
}
