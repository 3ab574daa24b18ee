/*
 * Request body like ShareMessageBody that also carries a type and the target conversation ids
 * alongside the user ids.
 */
package com.selrevel.datasource.api.data.messages

import com.google.gson.annotations.SerializedName

/**
 * The generated equals and hashCode compare its array properties by reference.
 */
data class ShareMessageTypedBody(
        @SerializedName("type")
        var type: String,
        @SerializedName("conversations_ids")
        var conversationsIds: Array<String>,
        @SerializedName("user_ids")
        var userIds: Array<Int>,
        @SerializedName("message_content_id")
        var contentId: Int,
        @SerializedName("message_type")
        var messageType: String,
        @SerializedName("message_text")
        var messageText: String? = null
)
