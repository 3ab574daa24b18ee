/*
 * Carries one message under "data" together with the conversation relationships sent alongside it
 * in the same response.
 */
package com.selrevel.chat.model

import androidx.annotation.Keep
import app.chat.model.ConversationsRelationships
import app.chat.model.MessageItem
import com.google.gson.annotations.SerializedName

@Keep
data class GroupConversationModel(
    @SerializedName("data") val data: MessageItem,
    @SerializedName("relationships") val relationships: ConversationsRelationships,
)
