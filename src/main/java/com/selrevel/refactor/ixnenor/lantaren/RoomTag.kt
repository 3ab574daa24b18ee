/*
 * Lists four room tags, each carrying an integer value from 1 to 4.
 */
package com.selrevel.refactor.ixnenor.lantaren

enum class RoomTag (val value : Int) {
     PUBLIC(1),
     SOCIAL(2),
     EXCLUSIVE(3),
     PRIVATE(4)
}
