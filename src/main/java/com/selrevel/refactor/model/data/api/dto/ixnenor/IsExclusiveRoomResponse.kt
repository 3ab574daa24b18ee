/*
 * Reports whether an exclusive room is unlocked, read from the JSON key is_unlocked.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor

import com.google.gson.annotations.SerializedName

data class IsExclusiveRoomResponse(
    @SerializedName("is_unlocked") val isUnlocked: Boolean,
)
