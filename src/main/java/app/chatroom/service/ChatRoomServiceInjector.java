/*
 * Component contract that the service base casts its Hilt component to in order to inject a
 * ChatRoomService.
 */
package app.chatroom.service;

import com.selrevel.refactor.chatroom.services.ChatRoomService;

public interface ChatRoomServiceInjector {

    void inject(ChatRoomService arg0);

}
