/*
 * Response wrapper pairing a message's data with its relationships, read from the JSON keys "data"
 * and "relationships".
 */
package com.selrevel.refactor.chatroom.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChatroomMessageBodyResponse(
    @field:SerializedName("data") var data: ChatroomMessageResponse,
    @field:SerializedName("relationships") var relationships: ChatroomMessageRelationshipsResponse
)
