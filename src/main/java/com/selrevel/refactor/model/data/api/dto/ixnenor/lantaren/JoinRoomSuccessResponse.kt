package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import com.selrevel.refactor.model.data.api.dto.ixnenor.Camp
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.LoveInfo
import java.util.ArrayList
import t.q.e.q.b

/**
 * Only chatroom, masterModToken, pinLink and canJoinCamp are nullable. Reading any other field
 * that was never set throws.
 */
class JoinRoomSuccessResponse {
    @b("channel")
    lateinit var channelName: String

    @b("chatroom")
    var chatroom: ChatroomInfoResponse? = null

    @b("web_users_count")
    var usersCountWeb: Int = 0

    @b("masterModeratorToken")
    var masterModToken: LoveInfo? = null

    @b("camp")
    lateinit var camp: Camp

    @b("appId")
    lateinit var appId: String

    @b("channelData")
    lateinit var channelData: ChannelData

    @b("tokens")
    lateinit var token: RoomToken

    @b("link")
    lateinit var link: String

    @b("pinLink")
    var pinLink: PinLinkDataResponse? = null

    @b("channelCaption")
    lateinit var channelCaption: String

    /**
     * loves and revenue are strings and must be parsed before any arithmetic.
     */
    @b("loves")
    lateinit var loves: String

    @b("revenue")
    lateinit var revenue: String

    @b("users")
    lateinit var users: ArrayList<AgoraUser>

    @b("channelType")
    lateinit var channelType: ChannelType

    @b("permissions")
    lateinit var permissions: ChannelPermissions

    @b("canJoinCamp")
    val canJoinCamp : Boolean? = false
}
