package app.di2;

import app.messaging.MessagingServiceInjector;
import app.ixnenor.LantaRenServiceInjector;
import app.chatroom.service.ChatRoomServiceInjector;

/**
 * Joins three injector interfaces with u.a.b.a. A concrete subclass must implement them all.
 */
public abstract class IxneNorServicePing implements
    MessagingServiceInjector,
    ChatRoomServiceInjector,
    LantaRenServiceInjector,
    u.a.b.a {
}
