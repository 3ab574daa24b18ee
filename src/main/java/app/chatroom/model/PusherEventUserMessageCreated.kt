/*
 * name defaults to null, while displayName and image default to empty strings. badge is typed Any,
 * so Gson keeps whatever JSON shape arrives there.
 */
package app.chatroom.model

import com.google.gson.annotations.SerializedName

data class PusherEventUserMessageCreated(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("display_name")
    val displayName: String? = "",

    @SerializedName("image")
    val image: String? = "",


    @SerializedName("badge")
    val badge: Any? = null
)
