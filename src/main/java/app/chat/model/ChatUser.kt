/*
 * Gson model of a chat user; the JSON "image" field maps to photo, badge and seenAt may be null,
 * and following is mutable.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

data class ChatUser(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("display_name") val displayName: String,
    @SerializedName("badge") val badge: String?,
    @SerializedName("image") val photo: String,
    @SerializedName("seen_at") val seenAt: String?,
    @SerializedName("following") var following: Boolean,
)
