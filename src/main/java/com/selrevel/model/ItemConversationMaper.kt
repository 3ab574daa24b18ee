/*
 * Converts a ConversationItem into an ItemConversation that is always of type Conversation,
 * keeping its id, title and user ids.
 */
package com.selrevel.model

import app.chat.model.ConversationItem

fun ConversationItem.map(): ItemConversation {
    return when {
        // With two or more photos, only the first two become avatars. With fewer, secondAvatar
        // stays null, and with none, firstAvatar is empty.
        attributes.photos.size >= 2 -> {
            ItemConversation(
                name = attributes.title,
                firstAvatar = attributes.photos[0],
                secondAvatar = attributes.photos[1],
                type = ConversationType.Conversation(id, attributes.usersIds.toList())
            )
        }

        else -> {
            ItemConversation(
                name = attributes.title,
                firstAvatar = if (attributes.photos.size > 0) attributes.photos[0] else "",
                type = ConversationType.Conversation(id, attributes.usersIds.toList())
            )
        }
    }
}
