/*
 * Gson model of a chat user. The optional strings default to empty, but their nullable types let
 * parsed JSON leave them null; following is the only mutable field.
 */
package com.selrevel.chat.model

import com.google.gson.annotations.SerializedName

data class ChatUser(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("badge")
    val badge: String? = "",
    @SerializedName("image")
    val photo: String,
    @SerializedName("seen_at")
    val seenAt: String? = "",
    @SerializedName("following")
    var following: Boolean = false,
    @SerializedName("badge_url")
    val badgeUrl: String? = ""
)
