/*
 * Gson body that sends the conversation ids to remove with _method set to delete.
 */
package com.selrevel.chat.model

import com.google.gson.annotations.SerializedName

data class ConversationBodyDelete(
    @SerializedName("_method")
    var method: String = "delete",
    @SerializedName("conversation_ids")
    var ids: Array<String>
)
