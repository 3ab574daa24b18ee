/*
 * Top-level shape of the event, holding the data object and the relationships object, with each
 * defaulting to an empty instance when its key is missing.
 */
package app.chatroom.model

import com.google.gson.annotations.SerializedName

data class PusherEventMessageCreated(
    @SerializedName("data")
    val data: PusherEventDataMessageCreated = PusherEventDataMessageCreated(),

    @SerializedName("relationships")
    val relationships: PusherEventRelationshipsMessageCreated = PusherEventRelationshipsMessageCreated(),


)
