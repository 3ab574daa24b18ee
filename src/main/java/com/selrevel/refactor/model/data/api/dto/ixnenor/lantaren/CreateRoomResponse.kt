/*
 * Gson maps the server's reply after a room is created onto these fields, using the
 * @SerializedName keys. The class has a no-arg constructor, so keys that are missing keep their
 * initial values.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import com.google.gson.annotations.SerializedName
class CreateRoomResponse {
    @SerializedName("agoraRole")
    var agoraRole: Int = 0

    /**
     * A lateinit field that is missing from the JSON stays uninitialized, and reading it throws.
     */
    @SerializedName("expires_at")
    lateinit var expires_at: String

    @SerializedName("appId")
    lateinit var appId: String

    @SerializedName("channelName")
    lateinit var channelName: String

    @SerializedName("token")
    lateinit var token: String

    @SerializedName("role")
    var role: Int = 0

    /**
     * Nullable fields stay null when the key is absent.
     */
    @SerializedName("chatroom_status")
    var chatroomStatus: String? = null

    @SerializedName("chatroom_id")
    var chatroomId: String? = null

    @SerializedName("channel_type")
    lateinit var channel_type: ChannelType

    @SerializedName("user_id")
    var user_id: Int = 0
}
