/*
 * Declares a Room database whose only member hands out the interactions DAO.
 */
package com.selrevel.refactor.model.repository.interactions

import androidx.room.RoomDatabase
import app.data.interactions.InteractionsDao

abstract class InteractionsDatabase: RoomDatabase() {

    abstract fun getInteractionsDao(): InteractionsDao
}
