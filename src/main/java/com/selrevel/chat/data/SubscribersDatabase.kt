/*
 * Declares an abstract Room database whose subscribersDao accessor returns a ConversationDao.
 */
package com.selrevel.chat.data

import androidx.room.RoomDatabase
import app.chat.dao.ConversationDao

abstract class SubscribersDatabase : RoomDatabase() {
    abstract fun subscribersDao(): ConversationDao
}
