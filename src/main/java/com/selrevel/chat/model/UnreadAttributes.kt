/*
 * Holds a channel name and its unread_messages count, mapped from JSON keys.
 */
package com.selrevel.chat.model

import unnamed.JsonName

data class UnreadAttributes(
    @JsonName("unread_messages")
    val unread: Int,
    @JsonName("channel_name")
    val channelName: String
)
