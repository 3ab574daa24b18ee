/*
 * Gson body sent with _method patch that by default marks the listed conversations approved (1)
 * and unmuted (0).
 */
package com.selrevel.chat.model

import com.google.gson.annotations.SerializedName

data class ConversationBodyAccept(
    @SerializedName("_method")
    var method: String = "patch",
    @SerializedName("approved")
    var approved: Int = 1,
    @SerializedName("muted")
    var muted: Int = 0,
    @SerializedName("conversation_ids")
    var ids: Array<String>
)
