/*
 * Describes a user on an upcoming room, mapping the name, display_name and image keys to renamed
 * fields.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.upcoming.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string.
 */
@Keep
data class UsersUpcomingRoom(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val username: String = "",
    @SerializedName("display_name")
    val displayName: String = "",
    @SerializedName("image")
    val avatar: String = ""
)
