/*
 * Room database whose only access point is the voice room DAO.
 */
package com.selrevel.refactor.ixnenor.data

import androidx.room.RoomDatabase
import unnamed.VoiceRoomDao

abstract class LantaRenServiceDatabase : RoomDatabase() {
    abstract fun lantaRenDao(): VoiceRoomDao
}
