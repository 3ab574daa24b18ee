/*
 * Holds a private ChatroomRepository for injection and declares no other members.
 */
package app.di

import com.selrevel.refactor.model.repository.chatroom.ChatroomRepository

class ChatroomViewModelFactory(
    private val chatroomRepositoryImpl: ChatroomRepository
) {

}
