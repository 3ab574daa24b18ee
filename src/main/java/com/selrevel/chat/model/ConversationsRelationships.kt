/*
 * Groups one conversation with its channel name, members, pending users, presence entries,
 * remaining invitation count and followed user ids, each read from its JSON key.
 */
package com.selrevel.chat.model

import unnamed.JsonName

data class ConversationsRelationships(
    @field:JsonName("channel_name")
    val channelName: String,

    @field:JsonName("users")
    val users: List<ChatUser>,

    @field:JsonName("conversation")
    val conversation: ConversationItem,

    @field:JsonName("presence")
    val presence: List<Presence>,

    @field:JsonName("pending_users")
    val pendingUsers: List<ChatUser>,

    @field:JsonName("invitations_left")
    val invitationsLeft: Int,

    @field:JsonName("followed_user_ids")
    val followedUserIds: ArrayList<Int>
)
