/*
 * Request body naming the target user ids, the content id and its message type, serialized under
 * snake_case keys.
 */
package com.selrevel.datasource.api.data.messages

import com.google.gson.annotations.SerializedName

data class ShareConversationBody (
    @SerializedName("user_ids")
    var userIds: Array<Int>,
    @SerializedName("message_content_id")
    var messageContentId: Int,
    @SerializedName("message_type")
    var messageType: String
)
