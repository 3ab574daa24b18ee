/*
 * Holds six integer room thresholds; @Keep keeps the class and its members through code shrinking.
 */
package com.selrevel.audio.temporary

import androidx.annotation.Keep

@Keep
data class RoomThreshold(
    val massiveThreshold: Int,
    val normalTimeThreshold: Int,
    val massiveTimeThreshold: Int,
    val massiveCountDifferenceThreshold: Int,
    val normalCountDifferenceThreshold: Int,
    val quantityUsersForMassiveRoom: Int
)
