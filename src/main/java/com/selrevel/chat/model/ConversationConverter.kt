/*
 * Room type converters that store int arrays and string lists as single comma-joined strings and
 * split them back when a row is read.
 */
package com.selrevel.chat.model

import androidx.room.TypeConverter

class ConversationConverter {

    @TypeConverter
    fun intArrayToStoredString(array: IntArray): String {
        // One element and many elements give the same form, for example [3] becomes "3" and [1,2]
        // becomes "1,2".
        return when {
            array.isEmpty() -> {
                ""
            }
            array.size > 1 -> {
                array.joinToString(",")
            }
            else -> {
                array.first().toString()
            }
        }
    }

    @TypeConverter
    fun storedStringToIntArray(value: String): IntArray {
        return if (value.isNotEmpty()) {
            // Any piece that is not a number throws NumberFormatException.
            value
                .replace(",$", "")
                .split(",")
                .map { it.toInt() }
                .toIntArray()
        } else {
            intArrayOf()
        }
    }

    @TypeConverter
    fun photosToStoredString(photos: List<String>): String {
        return if (photos.isNotEmpty()) {
            photos.reduce { acc, photo -> "$acc,$photo" }
        } else {
            ""
        }
    }

    @TypeConverter
    fun storedStringToPhotos(value: String): ArrayList<String> {
        // An empty string splits into a list holding one empty string, not an empty list.
        return ArrayList(value.split(","))
    }
}
