/*
 * Top-level response body whose data key holds the chat room information; data can be reassigned.
 */
package com.selrevel.refactor.chatroom.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetChatroomInformationBodyResponse(
        @SerializedName("data")
        var data: GetChatroomInformationDataResponse
)
