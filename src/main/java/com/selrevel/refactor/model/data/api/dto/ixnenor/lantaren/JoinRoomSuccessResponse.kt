/*
 * Payload for joining a room, carrying the channel, tokens, camp, users, permissions and link
 * data. Gson fills it by reflection through the no-arg constructor.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import com.selrevel.refactor.model.data.api.dto.ixnenor.Camp
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.LoveInfo
import java.util.ArrayList
import com.google.gson.annotations.SerializedName
class JoinRoomSuccessResponse {
    /**
     * The JSON key "channel" is bound to channelName.
     */
    @SerializedName("channel")
    lateinit var channelName: String

    /**
     * The nullable fields chatroom, masterModToken and pinLink stay null when their keys are
     * absent, whereas a missing lateinit field throws when it is read.
     */
    @SerializedName("chatroom")
    var chatroom: ChatroomInfoResponse? = null

    @SerializedName("web_users_count")
    var usersCountWeb: Int = 0

    @SerializedName("masterModeratorToken")
    var masterModToken: LoveInfo? = null

    @SerializedName("camp")
    lateinit var camp: Camp

    @SerializedName("appId")
    lateinit var appId: String

    @SerializedName("channelData")
    lateinit var channelData: ChannelData

    /**
     * The plural key "tokens" maps to a single RoomToken object.
     */
    @SerializedName("tokens")
    lateinit var token: RoomToken

    @SerializedName("link")
    lateinit var link: String

    @SerializedName("pinLink")
    var pinLink: PinLinkDataResponse? = null

    @SerializedName("channelCaption")
    lateinit var channelCaption: String

    /**
     * Both loves and revenue arrive as strings, so callers parse them before doing any arithmetic.
     */
    @SerializedName("loves")
    lateinit var loves: String

    @SerializedName("revenue")
    lateinit var revenue: String

    @SerializedName("users")
    lateinit var users: ArrayList<AgoraUser>

    @SerializedName("channelType")
    lateinit var channelType: ChannelType

    @SerializedName("permissions")
    lateinit var permissions: ChannelPermissions

    /**
     * Gson sets this val by reflection. It stays false when the key is absent and becomes null
     * when the key is JSON null.
     */
    @SerializedName("canJoinCamp")
    val canJoinCamp : Boolean? = false
}
