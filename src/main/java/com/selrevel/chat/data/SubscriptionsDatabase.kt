/*
 * Declares an abstract Room database whose subscriptionsDao accessor returns a MessageDao.
 */
package com.selrevel.chat.data

import androidx.room.RoomDatabase
import app.chat.dao.MessageDao

abstract class SubscriptionsDatabase : RoomDatabase() {
    abstract fun subscriptionsDao(): MessageDao
}
