/*
 * Gson model of one conversation entry: its type and id strings, plus DirectConversationAttributes
 * read from "attributes".
 */
package app.chat.model

import app.chat.model.DirectConversationAttributes
import com.google.gson.annotations.SerializedName

data class ConversationItem(
    @SerializedName("type") val type: String,
    @SerializedName("id") val id: String,
    @SerializedName("attributes") val attributes: DirectConversationAttributes
)
