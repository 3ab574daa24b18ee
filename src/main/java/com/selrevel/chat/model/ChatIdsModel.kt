/*
 * Gson body that pairs user_ids with an optional message_text and message_type, both null unless
 * set.
 */
package com.selrevel.chat.model

import com.google.gson.annotations.SerializedName

data class ChatIdsModel(
    @SerializedName("user_ids")
    var userIds: Array<Int>,
    @SerializedName("message_text")
    var content: String? = null,
    @SerializedName("message_type")
    var type: String? = null
)
