/*
 * An entry with a display name, one or two avatar strings and a ConversationType that is a
 * Conversation (an id plus member user ids), a User (a numeric id) or Empty. The compareById
 * overloads test it against a user id, another item or a conversation id string, and count a
 * one-member Conversation as equal to that member's User. toShareContentItem turns it into an
 * unselected share sheet entry.
 */
package com.selrevel.model

import androidx.annotation.Keep

import com.selrevel.refactor.common.sharecontent.ShareContentActionSheetItem
import com.selrevel.refactor.common.sharecontent.ShareContentItemType

@Keep
data class ItemConversation(
    val name: String = "",
    val firstAvatar: String = "",
    val secondAvatar: String? = null,
    val type: ConversationType = ConversationType.Empty
) {
    private val isConversation: Boolean get() = type is ConversationType.Conversation
    private val isUser: Boolean get() = type is ConversationType.User

    /**
     * A Conversation matches only when it has exactly one member and that member is id: usersId
     * [7] matches 7, but [7, 9] does not. Empty never matches.
     */
    fun compareById(id: Int): Boolean {
        return when {
            isConversation -> {
                with(type as ConversationType.Conversation) {
                    usersId.size == 1 && usersId.contains(id)
                }
            }

            isUser -> {
                (type as ConversationType.User).id == id
            }

            else -> {
                false
            }
        }
    }

    /**
     * Two Conversations match by conversation id and two Users by user id. A Conversation and a
     * User match, in either order, only if the conversation's sole member is that user. Any pair
     * involving Empty reaches the final false.
     */
    fun compareById(data: ItemConversation): Boolean {
        when {
            type is ConversationType.Conversation -> {
                when {
                    data.type is ConversationType.Conversation -> {
                        return (type as ConversationType.Conversation).id ==
                                (data.type as ConversationType.Conversation).id
                    }

                    data.type is ConversationType.User -> {
                        with(type as ConversationType.Conversation) {
                            return usersId.size == 1 &&
                                    usersId.contains((data.type as ConversationType.User).id)
                        }
                    }
                }
            }

            type is ConversationType.User -> {
                when {
                    data.type is ConversationType.Conversation -> {
                        return with(data.type as ConversationType.Conversation) {
                            usersId.size == 1 &&
                                    usersId.contains((type as ConversationType.User).id)
                        }
                    }

                    data.type is ConversationType.User -> {
                        with(type as ConversationType.User) {
                            return id == (data.type as ConversationType.User).id
                        }
                    }
                }
            }
        }

        return false
    }

    /**
     * Only a Conversation can match a string id, so User and Empty always return false.
     */
    fun compareById(id: String): Boolean {
        return when {
            isConversation -> {
                with(type as ConversationType.Conversation) {
                    this.id == id
                }
            }

            else -> false
        }
    }

    fun toShareContentItem(): ShareContentActionSheetItem {
        val itemType = when {
            type is ConversationType.Conversation -> {
                ShareContentItemType.ItemConversation(
                    conversationId = (type as ConversationType.Conversation).id,
                    usersId = (type as ConversationType.Conversation).usersId
                )
            }

            type is ConversationType.User -> {
                ShareContentItemType.ItemUser((type as ConversationType.User).id)
            }

            else -> {
                // Empty has no id, so it falls back to ItemUser with -1.
                ShareContentItemType.ItemUser(-1)
            }
        }
        // The name and avatars pass through unchanged, and the entry starts unselected.
        return ShareContentActionSheetItem(
            firstAvatar = firstAvatar,
            secondAvatar = secondAvatar,
            name = name,
            isSelected = false,
            itemType = itemType
        )
    }
}
