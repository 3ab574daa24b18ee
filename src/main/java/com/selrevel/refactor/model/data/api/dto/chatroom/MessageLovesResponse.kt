/*
 * Gson envelope holding one nullable ChatroomLoves under the data key.
 */
package com.selrevel.refactor.model.data.api.dto.chatroom

import com.google.gson.annotations.SerializedName

class MessageLovesResponse(
    @SerializedName("data")
    var data: ChatroomLoves? = null
)
