/*
 * Gson target for a room token record, mapping each snake_case JSON key to a field. Int fields
 * stay 0 when their key is absent. A lateinit String left unset by Gson throws
 * UninitializedPropertyAccessException when read, so check for its key before use.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import com.google.gson.annotations.SerializedName

class RoomToken {

    @SerializedName("id")
    var id = 0

    @SerializedName("voice_channel_id")
    var voice_channel_id = 0

    @SerializedName("loves")
    var loves = 0

    @SerializedName("status")
    lateinit var status: String

    @SerializedName("user_id")
    var user_id = 0

    @SerializedName("role")
    var role = 0

    @SerializedName("audio")
    lateinit var audio: String

    @SerializedName("agora_role")
    var agora_role = 0

    @SerializedName("token")
    lateinit var token: String

    /**
     * The only field whose Kotlin name differs from its JSON key.
     */
    @SerializedName("rtm_token")
    lateinit var rtmToken: String

    @SerializedName("expires_at")
    lateinit var expires_at: String

    @SerializedName("invitation_user_id")
    var invitation_user_id = 0

    @SerializedName("created_at")
    lateinit var created_at: String

    @SerializedName("updated_at")
    lateinit var updated_at: String

}
