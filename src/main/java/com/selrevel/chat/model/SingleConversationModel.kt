/*
 * Holds one Gson-decoded page of messages with the conversation relationships; the ids of the next
 * and previous pages are kept as plain strings.
 */
package com.selrevel.chat.model

import androidx.annotation.Keep
import app.chat.model.ConversationsRelationships
import app.chat.model.MessageItem
import com.google.gson.annotations.SerializedName

@Keep
data class SingleConversationModel (
    @SerializedName("data") val data: List<MessageItem>,
    @SerializedName("relationships") val relationships: ConversationsRelationships,
    @SerializedName("next_page_id") val nextId: String,
    @SerializedName("previous_page_id") val prevId: String
)
