/*
 * Closed set of conversation targets: a user by int id, a conversation by string id with member
 * ids, or none.
 */
package com.selrevel.model

import androidx.annotation.Keep

@Keep
sealed class ConversationType {
    data class User(
        val id: Int
    ) : ConversationType()

    data class Conversation(
        val id: String,
        var usersId: List<Int> = arrayListOf()
    ) : ConversationType()

    object Empty : ConversationType()
}
