/*
 * Wraps the object under the user key, and falls back to an empty user when the key is absent.
 */
package app.chatroom.model

import com.google.gson.annotations.SerializedName

data class PusherEventRelationshipsMessageCreated(
    @SerializedName("user")
    val user: PusherEventUserMessageCreated = PusherEventUserMessageCreated()
)
