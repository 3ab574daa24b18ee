/*
 * Mutable holder for a post's user, channel type and users list; its counts default to -1, so an
 * unset count stays distinguishable from zero.
 */
package com.selrevel.model

import com.selrevel.datasource.api.data.post.IxneNorPostChannelType
import com.selrevel.datasource.api.data.post.IxneNorPostUser

data class IxneNorPostInfo(
    var userId: Int = -1,
    var name: String = "",
    var topic: String = "",
    var interests: String = "",
    var channelType: IxneNorPostChannelType = IxneNorPostChannelType(),
    var totalUsers: Int = -1,
    var extraUsers: Int = -1,
    var blurredUser: String = "",
    var users: ArrayList<IxneNorPostUser> = arrayListOf()
)
