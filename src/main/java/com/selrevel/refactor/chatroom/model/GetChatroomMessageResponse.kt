/*
 * Maps one page of chatroom messages plus its relationships; the next and previous page ids are
 * nullable and default to null.
 */
package com.selrevel.refactor.chatroom.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetChatroomMessageResponse(
    @SerializedName("data") val data: List<ChatroomMessageResponse>,

    @SerializedName("next_page_id") val nextPageId :Int? = null,

    @SerializedName("previous_page_id") val prevPageId :Int? = null,

    @SerializedName("relationships") val relationships : ChatroomMessageRelationshipResponse,
)
