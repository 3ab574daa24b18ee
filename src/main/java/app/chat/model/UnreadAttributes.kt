/*
 * Gson-mapped unread message count and channel name, defaulting to zero and an empty string.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

data class UnreadAttributes(
   @SerializedName("unread_messages")
   val unread: Int = 0,
   @SerializedName("channel_name")
   val channelName: String = "",
)
