/*
 * Gson-mapped love counts for one content item: its total loves, plus loves sent and loves
 * remaining.
 */
package com.selrevel.refactor.model.data.api.dto.chatroom

import com.google.gson.annotations.SerializedName

class ChatroomLoves(
    @SerializedName("content_id")
    val id: String = "",
    @SerializedName("content_loves_count")
    val loves: Int = 0,
    @SerializedName("sent_loves")
    val sentLoves: Int = 0,
    @SerializedName("remaining_loves")
    val remainingLoves: Int = 0
)
