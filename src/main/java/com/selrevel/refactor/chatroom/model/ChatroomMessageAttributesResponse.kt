/*
 * Gson model of one chat message's attributes, where @SerializedName maps the JSON keys onto
 * Kotlin properties and absent keys keep the defaults.
 */
package com.selrevel.refactor.chatroom.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChatroomMessageAttributesResponse(
    @field:SerializedName("user_id") val userId: Int = 0,
    @field:SerializedName("text") val text: String? = null,
    @field:SerializedName("mediaUrl") val mediaUrl: String? = null,
    @field:SerializedName("created_at") val created: String = "",
    @field:SerializedName("updated_at") val updated: String? = null,
    @field:SerializedName("deleted_at") val deleted: String? = null,
    @field:SerializedName("loves_count") val lovesCount: Int = 0,
    @field:SerializedName("sent_loves") val sentLoves: Int = 0
)
