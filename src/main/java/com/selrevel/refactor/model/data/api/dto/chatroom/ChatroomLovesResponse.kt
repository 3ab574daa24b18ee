/*
 * Gson envelope whose data array holds ChatroomLoves entries, kept through code shrinking by
 * @Keep.
 */
package com.selrevel.refactor.model.data.api.dto.chatroom

import androidx.annotation.Keep
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

@Keep
class ChatroomLovesResponse(
    @SerializedName("data")
    val data: ArrayList<ChatroomLoves>,
)
