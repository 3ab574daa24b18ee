/*
 * Describes a chat user; badge is typed Any?, so Gson fills it with whatever JSON shape arrives,
 * such as a map, list, string or number.
 */
package com.selrevel.refactor.chatroom.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChatroomUsersResponse(
        @SerializedName("id")
        val id: Int = 0,

        @SerializedName("name")
        val name: String = "",

        @SerializedName("display_name")
        val displayName: String = "",

        @SerializedName("image")
        val image: String = "",

        @SerializedName("badge")
        val badge: Any? = null
)
