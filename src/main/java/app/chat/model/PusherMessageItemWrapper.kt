/*
 * Wraps one MessageItem with an event name and an id; only data has no default and must be
 * supplied.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

data class PusherMessageItemWrapper(@SerializedName("event") val event: String = "",
                                    @SerializedName("id") val id: String = "",
                                    @SerializedName("data") var data: MessageItem)
