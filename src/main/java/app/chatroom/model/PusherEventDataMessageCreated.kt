/*
 * Gson maps the type, id, uuid and attributes keys onto this class. Every parameter has a default,
 * so Kotlin generates a no-argument constructor and any absent key keeps its default.
 */
package app.chatroom.model

import com.google.gson.annotations.SerializedName

data class PusherEventDataMessageCreated(
    @SerializedName("type")
    val type: String = "",

    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("uuid")
    val uuid: String = "",

    @SerializedName("attributes")
    val attributes: PusherEventAttributesMessageCreated = PusherEventAttributesMessageCreated()
)
