/*
 * Pairs a conversation's type and id with its DirectConversationAttributes, each read from its
 * JSON key.
 */
package com.selrevel.chat.model

import unnamed.JsonName

data class ConversationItem(
    @field:JsonName("type")
    val type: String,

    @field:JsonName("id")
    val id: String,

    @field:JsonName("attributes")
    val attributes: DirectConversationAttributes
)
