/*
 * Gson shape of a message-created event's attributes, mapping snake_case JSON keys such as user_id
 * and loves_count to camelCase fields.
 */
package app.chatroom.model

import com.google.gson.annotations.SerializedName

data class PusherEventAttributesMessageCreated(
    @SerializedName("user_id") val userId: Int = 0,
    @SerializedName("text") val text: String = "",
    @SerializedName("created_at") val createdAt: String = "",
    @SerializedName("loves_count") val lovesCount: Int = 0,
    @SerializedName("sent_loves") val sentLoves: Int = 0
)
