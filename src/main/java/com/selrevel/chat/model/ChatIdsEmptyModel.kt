/*
 * Gson request body holding only a list of user ids, written as user_ids.
 */
package com.selrevel.chat.model

import com.google.gson.annotations.SerializedName

data class ChatIdsEmptyModel(
    @SerializedName("user_ids")
    var userIds: Array<Int>
)
