/*
 * Abstract Room database with one accessor, chatroomDao, returning ChatroomApi.
 */
package com.selrevel.refactor.chatroom.data

import androidx.room.RoomDatabase
import app.chatroom.api.ChatroomApi

abstract class ChatroomDatabase: RoomDatabase() {

  abstract fun chatroomDao(): ChatroomApi

}
