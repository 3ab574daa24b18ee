package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import t.q.e.q.b

/**
 * Reading any lateinit field before it has been set throws UninitializedPropertyAccessException.
 */
class CreateRoomResponse {
    @b("agoraRole")
    var agoraRole: Int = 0

    @b("expires_at")
    lateinit var expires_at: String

    @b("appId")
    lateinit var appId: String

    @b("channelName")
    lateinit var channelName: String

    @b("token")
    lateinit var token: String

    @b("role")
    var role: Int = 0

    @b("chatroom_status")
    var chatroomStatus: String? = null

    @b("chatroom_id")
    var chatroomId: String? = null

    @b("channel_type")
    lateinit var channel_type: ChannelType

    @b("user_id")
    var user_id: Int = 0
}
