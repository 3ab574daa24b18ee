/*
 * Declares an abstract Room database whose only accessor returns a ConversationStore.
 */
package com.selrevel.chat.data

import androidx.room.RoomDatabase
import app.chat.dao.ConversationStore

/**
 * CHATS Store
 */
abstract class ChatDatabase : RoomDatabase() {
    abstract fun conversationDao(): ConversationStore
}
