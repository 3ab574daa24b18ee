/*
 * Abstract Room database whose only accessor returns the StoryDao.
 */
package com.selrevel.refactor.stories.data

import androidx.room.RoomDatabase
import unnamed.StoryDao

abstract class StoriesDatabase : RoomDatabase() {
    abstract fun storyDao() : StoryDao
}
