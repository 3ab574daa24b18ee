/*
 * Holds one Gson-decoded page of a conversation listing: items, shared relationships, counts and
 * neighbouring page ids.
 */
package com.selrevel.chat.model

import androidx.annotation.Keep
import app.chat.model.ConversationItem
import app.chat.model.Relationships
import com.google.gson.annotations.SerializedName

@Keep
data class ConversationListingModel (
    @SerializedName("data") val data: List<ConversationItem>,
    @SerializedName("relationships") val relationships: Relationships,
    @SerializedName("request_count") val requestCount: Int,
    @SerializedName("unread_count") val unreadCount: String,
    @SerializedName("next_page_id") val nextId: String,
    @SerializedName("previous_page_id") val prevId: String
)
