/*
 * Carries the nine chat-room values for the live room's action to its chat room. The Bundle is
 * rebuilt on each read of arguments. As a data class, two directions with equal values compare
 * equal.
 */
package com.selrevel.refactor.ixnenor.lantaren

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrevel.R

/**
 * The live room's way to its chat room; the nine values are the ones ChatroomFragmentArgs reads.
 */
data class ActionLantaRenWithServiceFragmentToChatroomFragment(
    val chatroomId: String,
    val username: String,
    val action: String,
    val avatar: String,
    val host: String,
    val title: String,
    val userId: String,
    val channelName: String,
    val nickname: String
) : NavDirections {

    override val actionId: Int = R.id.action_lantaRenWithServiceFragment_to_chatroomFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // Every value goes in through putString, so an empty string is passed through as is.
            putString("chatroomId", chatroomId)
            putString("username", username)
            putString("action", action)
            putString("avatar", avatar)
            putString("host", host)
            putString("title", title)
            putString("userId", userId)
            putString("channelName", channelName)
            putString("nickname", nickname)
        }
}
