package com.selrevel.refactor.model.data.api.dto.ixnenor.pingusers

import com.google.gson.annotations.SerializedName

/**
 * @param userIds ids of users to invite
 */
class InviteUsersBody(
    @SerializedName("invites")
    val userIds: ArrayList<Int>
)
