/*
 * Gson envelope for a Pusher message: event and id default to empty strings, and data holds the
 * MessageItem.
 */
package com.selrevel.chat.model

import com.google.gson.annotations.SerializedName

data class PusherMessageItemWrapper(
    @SerializedName("event")
    val event: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("data") var data: MessageItem
)
