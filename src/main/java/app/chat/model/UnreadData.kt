/*
 * Gson-mapped unread record: type and id strings plus its nested unread attributes, which default
 * to an empty attributes object.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

data class UnreadData(
   @SerializedName("type")
   val type: String = "",
   @SerializedName("id")
   val id: String = "",
   @SerializedName("attributes")
   val attributes: UnreadAttributes = UnreadAttributes()
)
