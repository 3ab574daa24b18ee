/*
 * Gson model that binds the JSON users array to a list of ChatUser.
 */
package com.selrevel.chat.model

import com.google.gson.annotations.SerializedName

data class Relationships(
    @SerializedName("users")
    val users: List<ChatUser>
)
