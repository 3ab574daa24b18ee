/*
 * Request body that shares one content id, of a given message type, with a list of users.
 */
package com.selrevel.datasource.api.data.messages

import com.google.gson.annotations.SerializedName

/**
 * Under Gson's default settings, a null messageText is left out of the output.
 */
data class ShareMessageBody(
        @SerializedName("user_ids")
        var ids: Array<Int>,
        @SerializedName("message_content_id")
        var contentId: Int,
        @SerializedName("message_type")
        var messageType: String,
        @SerializedName("message_text")
        var messageText: String? = null
)
